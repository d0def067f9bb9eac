/*
 * Demonstrates loading ads through the ad SDK. Buttons start a plain full-screen video load, start
 * a second full-screen load with mediation settings, or open DrawActivity, while a
 * LoadMoreListView fills with express feed ads. For feed ads, initListView schedules loadListAd
 * and hooks it to load-more. Each non-empty batch pads mData with nulls, then bindAdListener puts
 * the ads into those slots and renders them. The two full-screen paths keep separate state:
 * loadFullAd hands its ad to a nested AdLoadListener, while loadInterstitialFullAd builds
 * listeners in initListeners and stores its ad in mTTFullScreenVideoAd, which onDestroy releases
 * together with the feed ads and pending handler posts.
 */
package com.taltevio.video.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.taltevio.common.tool.LogUtil
import com.taltevio.common.tool.ToastUtil
import com.taltevio.video.R
import com.taltevio.video.ui.adapter.MyAdapter
import com.taltevio.video.ui.view.LoadMoreListView

import java.lang.ref.WeakReference
import java.util.ArrayList

@java.lang.Deprecated
class AdActivity : AppCompatActivity() {

    /**
     * Created in onCreate and dereferenced with !! by loadListAd and loadFullAd, so those loaders
     * must only run after onCreate.
     */
    private var mTTAdNative: TTAdNative? = null
    private var myAdapter: MyAdapter? = null
    private var mListView: LoadMoreListView? = null
    /**
     * bindAdListener counts back from the end of mData by this value, but loadListAd asks for 3
     * ads with its own literal, so the two must stay equal.
     */
    private val LIST_ITEM_COUNT = 3
    /**
     * The same list object is handed to MyAdapter, so rows added or filled here become visible
     * after notifyDataSetChanged; a null entry is a placeholder not yet filled by an ad.
     */
    private var mData: MutableList<TTNativeExpressAd?> = ArrayList()
    /**
     * Bound to the main looper, so the delayed first feed load runs on the UI thread; its pending
     * posts are cleared in onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad)
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this)
        findViewById<Button>(R.id.btn_test).setOnClickListener { v: View? ->

        }
        findViewById<Button>(R.id.btn_insert).setOnClickListener { v: View? -> loadFullAd() }
        findViewById<Button>(R.id.btn_draw).setOnClickListener { v: View? ->
            val intent = Intent(this@AdActivity, DrawActivity::class.java)
            startActivity(intent)
        }
        findViewById<Button>(R.id.btn_gro_more_bidding).setOnClickListener { v: View? -> loadInterstitialFullAd() }
        initListView()
    }

    /**
     * listview
     */
    private fun initListView() {
        // The cast throws ClassCastException if the rv_msg view in the layout is not a
        // LoadMoreListView.
        mListView = findViewById<View>(R.id.rv_msg) as LoadMoreListView
        myAdapter = MyAdapter(this, mData)
        mListView!!.setAdapter(myAdapter)
        mListView!!.setLoadMoreListener { loadListAd() }
        // The first batch is delayed by 500 ms instead of loading inline; onDestroy removes this
        // post if the activity closes first.
        mHandler.postDelayed({ loadListAd() }, 500)
    }

    private fun loadListAd() {
        // Asks for 3 express feed ads, each rendered at 350 by 350.
        val adSlot = AdSlot.Builder()
            .setCodeId("your_feed_code_id") //feedList id
            .setExpressViewAcceptedSize(350f, 350f)
            .setAdCount(3) //request ad number
            .build()
        mTTAdNative!!.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // Both callbacks clear the list's loading state first, so a failed or empty batch
            // still lets the user trigger load-more again.
            override fun onError(code: Int, message: String) {
                if (mListView != null) {
                    mListView!!.setLoadingFinish()
                }
                ToastUtil.showMsg(this@AdActivity, message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (mListView != null) {
                    mListView!!.setLoadingFinish()
                }
                // An empty result adds no placeholder rows, so mData and the adapter stay
                // unchanged.
                if (ads.isEmpty()) {
                    ToastUtil.showMsg(this@AdActivity, "on FeedAdLoaded: ad is null!")
                    return
                }
                // One batch always pads exactly LIST_ITEM_COUNT placeholder rows, however many ads
                // came back. bindAdListener relies on those nulls being the tail of mData.
                //模拟数据
                for (index in 0 until LIST_ITEM_COUNT) {
                    mData.add(null)
                }
                bindAdListener(ads)
            }
        })
    }

    /**
     * integration express ad
     * @param ads
     */
    private fun bindAdListener(ads: List<TTNativeExpressAd>) {
        // Read after loadListAd has padded the list. On the first batch mData grows from 0 to 3,
        // so listSize is 3 and the ads go to indices 0, 1 and 2. The index stays inside mData only
        // while the batch holds at most LIST_ITEM_COUNT ads; with fewer ads, the trailing slots
        // stay null.
        val listSize = mData.size
        for ((i, ad) in ads.withIndex()) {
            // Each batch of ads lands in the last LIST_ITEM_COUNT slots that were just padded with
            // nulls. With 6 entries and a count of 3, the index is 3, 4 or 5, one slot per ad, so
            // no ad of a batch overwrites another.
            val index = listSize - LIST_ITEM_COUNT + i
            mData[index] = ad
            // Called once per placed ad, so the adapter redraws after each slot is filled, not
            // once per batch.
            myAdapter!!.notifyDataSetChanged()
            // Each callback only shows a toast; nothing here changes mData or the adapter.
            ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View, type: Int) {
                    ToastUtil.showMsg(this@AdActivity, "广告被点击")
                }

                override fun onAdShow(view: View, type: Int) {
                    ToastUtil.showMsg(this@AdActivity, "广告展示")
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                    ToastUtil.showMsg(this@AdActivity, "$msg code:$code")
                }

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    ToastUtil.showMsg(this@AdActivity, "渲染成功")
                }
            })
            //render once the listener is set
            ad.render()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null placeholders that never received an ad are skipped; every ad that was placed is
        // destroyed.
        for (ad in mData) {
            if (ad != null) {
                ad.destroy()
            }
        }
        mHandler.removeCallbacksAndMessages(null)
        // Only the ad stored by the mediation path's listeners is released here; an ad shown
        // through loadFullAd stays inside its AdLoadListener.
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd!!.mediationManager != null) {
            mTTFullScreenVideoAd!!.mediationManager.destroy()
        }
    }

    /**
     * load intersititial full ad
     */
    private fun loadFullAd() {
        // Uses TTAdLoadType.LOAD for the plain full-screen video slot.
        val adSlot = AdSlot.Builder()
                .setCodeId("your_full_video_code_id") //Interstitial full-screen ID
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()
        // A new listener per click means each load has its own empty mAd, so each click can show
        // one ad; the field keeps the listener referenced while the load is pending.
        mAdLoadListener = AdLoadListener(this)
        mTTAdNative!!.loadFullScreenVideoAd(adSlot, mAdLoadListener)
    }

    /**
     * Insert Full Screen
     */
    private fun loadInterstitialFullAd() {
        // The mediation slot loads muted, at volume 0.7, with bid notification enabled.
        val adSlot = AdSlot.Builder()
            .setCodeId("your_interstitial_full_code_id") //your own id
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        val ttAdManager = TTAdSdk.getAdManager()
        // This path creates a fresh native loader on every call instead of reusing mTTAdNative.
        val ttan = ttAdManager.createAdNative(this)
        // Must run before the load call so that mFullScreenVideoListener is not null; each call
        // replaces both listener objects.
        initListeners()
        ttan.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener)
    }

    private var mTTFullScreenVideoAd2: TTFullScreenVideoAd? = null
    private var mFullScreenVideoListener: TTAdNative.FullScreenVideoAdListener? = null
    private var mFullScreenVideoListener2: TTAdNative.FullScreenVideoAdListener? = null
    private var mFullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null
    private var mFullScreenVideoAdInteractionListener2: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null
    /**
     * Does nothing until a load or cache callback has stored an ad; the interaction listener is
     * attached before show so that show and close events get logged.
     */
    private fun showInterstitialFullAd() {
        if (mTTFullScreenVideoAd == null) {
            LogUtil.d("请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        if (mTTFullScreenVideoAd != null) {
            mTTFullScreenVideoAd!!.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener)
            mTTFullScreenVideoAd!!.showFullScreenVideoAd(this)
        }
    }

    private fun initListeners() {
        mFullScreenVideoListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                LogUtil.d(
                    "InterstitialFull onError code = " + code + " msg = " + message
                )
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                LogUtil.d("InterstitialFull onFullScreenVideoLoaded")
                // The load callback shows the ad; the cached callback that follows for the same ad
                // skips it. An earlier ad replaced here is released first.
                mTTFullScreenVideoAd?.mediationManager?.destroy()
                mTTFullScreenVideoAd = ad
                showInterstitialFullAd()
                //When interstitial full screen ad is loaded, pop up directly
            }

            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {
                LogUtil.d("InterstitialFull onFullScreenVideoCached")
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                LogUtil.d("InterstitialFull onFullScreenVideoCached")
                // Compared by identity, so the cache callback for the ad already stored and shown
                // by onFullScreenVideoAdLoad returns without showing it a second time.
                if (ad === mTTFullScreenVideoAd) return
                mTTFullScreenVideoAd = ad
                showInterstitialFullAd()
            }
        }
        mFullScreenVideoAdInteractionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                LogUtil.d("InterstitialFull onAdShow")
            }

            override fun onAdVideoBarClick() {
                LogUtil.d("InterstitialFull onAdVideoBarClick")
            }

            override fun onAdClose() {
                LogUtil.d("InterstitialFull onAdClose")
            }

            override fun onVideoComplete() {
                LogUtil.d("InterstitialFull onVideoComplete")
            }

            override fun onSkippedVideo() {
                LogUtil.d("InterstitialFull onSkippedVideo")
            }
        }
    }

    private var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null
    private var mAdLoadListener: AdLoadListener? = null

    private class AdLoadListener(private val mActivity: Activity) :
        TTAdNative.FullScreenVideoAdListener {
        /**
         * The first ad wins. For example, the load callback sets mAd and shows it, then the cache
         * callback for the same load finds mAd set and returns, so showAd runs once per listener.
         */
        private var mAd: TTFullScreenVideoAd? = null
        override fun onError(code: Int, message: String) {
            Log.e("CarefulFragment", "Callback --> onError: $code, $message")
        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
            Log.e("CarefulFragment", "Callback --> onFullScreenVideoAdLoad")
            handleAd(ad)
        }

        override fun onFullScreenVideoCached() {
            // Deprecated.
        }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            Log.e("CarefulFragment", "Callback --> onFullScreenVideoCached")
            handleAd(ad)
        }

        fun handleAd(ad: TTFullScreenVideoAd?) {
            if (mAd != null) {
                return
            }
            mAd = ad
            mAd!!.setFullScreenVideoAdInteractionListener(AdLifeListener(mActivity))
            // show right away
            showAd(TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
        }

        /**
         * Shows with a custom scene label; with no stored ad it returns without showing anything.
         */
        fun showAd(ritScenes: TTAdConstant.RitScenes?, scenes: String?) {
            if (mAd == null) {
                return
            }
            mAd!!.showFullScreenVideoAd(mActivity, ritScenes, scenes)
        }

    }

    /**
     * Logs each stage of a full-screen video's life and holds its context only weakly.
     */
    private class AdLifeListener(context: Context) :
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        private val mContextRef: WeakReference<Context>
        override fun onAdShow() {
            Log.d("CarefulFragment", "Callback --> FullVideoAd show")
        }

        override fun onAdVideoBarClick() {
            Log.d("CarefulFragment", "Callback --> FullVideoAd bar click")
        }

        override fun onAdClose() {
            Log.d("CarefulFragment", "Callback --> FullVideoAd close")
        }

        override fun onVideoComplete() {
            Log.d("CarefulFragment", "Callback --> FullVideoAd complete")
        }

        override fun onSkippedVideo() {
            Log.d("CarefulFragment", "Callback --> FullVideoAd skipped")
        }

        init {
            mContextRef = WeakReference(context)
        }
    }
}
