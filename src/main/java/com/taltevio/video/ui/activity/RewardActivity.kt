/*
 * Loads a mediated rewarded video ad when the load button is tapped and shows it as soon as the
 * SDK delivers it, logging each lifecycle callback. A tap stores the logged-in user id in
 * mRewardBean, builds the slot with a JSON copy of mRewardBean as the pangle extra, creates fresh
 * listeners and starts the request. The load and cache callbacks store the ad in mTTRewardVideoAd
 * and show it. When the ad is shown, its ecpm info is written to a TextView and copied into
 * mRewardBean, so the next load's pangle extra carries it. onDestroy releases the last ad's
 * mediation resources.
 */
package com.taltevio.video.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.google.gson.Gson
import com.taltevio.common.tool.LogUtil
import com.taltevio.common.tool.ToastUtil
import com.taltevio.video.R
import com.taltevio.video.entity.RewardBean
import com.taltevio.video.entity.RewardBundleModel
import com.taltevio.video.entity.UserInfoBean
import com.jess.arms.utils.DataHelper

/**
 * 激励视频
 */
class RewardActivity : AppCompatActivity() {

    /**
     * Created in onCreate with this activity as context; the load call uses ?. so it is skipped
     * while this is null.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * The latest ad delivered by a load callback. showRewardVideoAd refuses to show while it is
     * null, and both load callbacks check or replace it.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    private lateinit var mediationAdSlot: MediationAdSlot
    /**
     * Both listener fields are rebuilt by initListeners on each load. loadRewardVideoAd reads
     * mRewardVideoListener right after, and showRewardVideoAd reads the interaction listener,
     * which is only set once a load has started.
     */
    private lateinit var mRewardVideoListener: TTAdNative.RewardVideoAdListener
    private lateinit var mRewardVideoAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener
    private var adslot: AdSlot? = null

    /**
     * Mutable state kept across loads: id comes from the stored login user and ecpm from the last
     * shown ad. Each load serializes it into the pangle extra.
     */
    private val mRewardBean = RewardBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward)
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        findViewById<View>(R.id.bt_load).setOnClickListener {
            loadRewardVideoAd()
        }
    }

    private fun loadRewardVideoAd() {
        val gson = Gson()
        // A null result leaves mRewardBean.id unchanged, as it was left by an earlier load.
        val userData = DataHelper.getDeviceData(this, "login_user") as UserInfoBean?
        userData?.let {
            mRewardBean.id = it.baseInfo.id
        }
        // The pangle extra is a JSON snapshot of mRewardBean taken here, after the id assignment
        // above. It carries the ecpm left by an earlier load or by logEcpmInfo.
        mediationAdSlot = MediationAdSlot.Builder()
            .setExtraObject("pangle", gson.toJson(mRewardBean))
            .setExtraObject("gdt", "gdtRewardCustomData") //添加广点通激励视频验证时候的客户信息
            .setExtraObject("baidu", "baiduRewardCustomData") //添加百度视频验证时候的客户信息
            .build()
        //step4:创建激励视频广告请求参数AdSlot
        adslot = AdSlot.Builder()
            .setCodeId("102522977")
            .setOrientation(TTAdConstant.VERTICAL)
            //设置聚合的参数
            .setMediationAdSlot(mediationAdSlot)
            .setUserID(mRewardBean.id)
            .build()
        //step5:调用访求广告方法
        initListeners()
        // The request is asynchronous. Its results reach the listener object created just above,
        // so each tap uses a new listener instance.
        mTTAdNative?.loadRewardVideoAd(adslot, mRewardVideoListener)
    }

    /**
     * 展示激励视频广告
     */
    private fun showRewardVideoAd() {
        if (mTTRewardVideoAd == null) {
            ToastUtil.showMsg(this, "请先加载广告")
            return
        }
        // The listener is attached before showing so that onAdShow can call printShowInfo for this
        // ad.
        mTTRewardVideoAd?.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
        mTTRewardVideoAd?.showRewardVideoAd(this)
    }

    /**
     * 激励视频广告回调监听
     */
    private fun initListeners() {
        mRewardVideoListener = object : TTAdNative.RewardVideoAdListener {

            override fun onError(code: Int, message: String) {
                // A failed load is only logged, and mTTRewardVideoAd keeps whatever ad it held
                // before.
                LogUtil.d("reward load fail: errCode: $code, errMsg: $message")
            }

            override fun onRewardVideoCached() {
                LogUtil.d("reward cached success")
            }

            // Both this callback and onRewardVideoAdLoad store the ad and show it immediately, so
            // no separate show button is needed; an ad the load callback has shown already is
            // skipped here.
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                LogUtil.d("reward cached success 2")
                if (ttRewardVideoAd === mTTRewardVideoAd) return
                mTTRewardVideoAd = ttRewardVideoAd
                showRewardVideoAd()
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                LogUtil.d("reward load success")
                // An earlier ad replaced here is released first.
                mTTRewardVideoAd?.mediationManager?.destroy()
                mTTRewardVideoAd = ttRewardVideoAd
                showRewardVideoAd()
            }
        }

        mRewardVideoAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                LogUtil.d("reward show")
                // Reads the ecpm of the ad now on screen, which updates the TextView and
                // mRewardBean.ecpm.
                printShowInfo()
            }

            override fun onAdVideoBarClick() {
                LogUtil.d("reward click")
            }

            override fun onAdClose() {
                // The ad stays in mTTRewardVideoAd after closing; only a later load callback
                // replaces it.
                LogUtil.d("reward close")

            }

            override fun onVideoComplete() {
                LogUtil.d("reward onVideoComplete")
            }

            override fun onVideoError() {
                LogUtil.d("reward onVideoError")
            }

            /**
             * 该方法在SDK中已废弃，使用@Deprecated注解修饰该方法
             */
            @Deprecated("Deprecated in Java", ReplaceWith("LogUtil.d(\"reward onRewardVerify\")", "com.taltevio.common.tool.LogUtil"))
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
                // Only logs; reward handling takes place in onRewardArrived.
                LogUtil.d("reward onRewardVerify")
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                LogUtil.d("Callback --> $extraInfo")
                // RewardBundleModel wraps the extraInfo bundle. Every arrival shows a toast with
                // validity, type and server error code, and an invalid reward also logs the server
                // error message.
                val model = RewardBundleModel(extraInfo)
                ToastUtil.showMsg(this@RewardActivity, "ad onRewardArrived valid:$isRewardValid type:$rewardType errorCode:${model.serverErrorCode}")
                if (!isRewardValid) {
                    LogUtil.d("ceshi-->发送奖励失败 code：${model.serverErrorCode} msg：${model.serverErrorMsg}")
                }
            }

            override fun onSkippedVideo() {
                // A skip is only logged here; whether a reward follows is reported through
                // onRewardArrived.
                LogUtil.d("reward onSkippedVideo")
            }
        }

    }

    /** 获取聚合的展示ecpm信息  */
    fun printShowInfo() {
        // Does nothing when no ad is stored or when the mediation manager reports no show ecpm. In
        // either case mRewardBean keeps its earlier ecpm.
        mTTRewardVideoAd?.let { videoAd ->
            val mediationManager = videoAd.mediationManager
            val adECPMInfo = mediationManager.showEcpm
            if (adECPMInfo != null) {
                logEcpmInfo(adECPMInfo)
            }
        }
    }

    private fun logEcpmInfo(item: MediationAdEcpmInfo) {
        // Labels every field on its own line; null values show as "null" through string
        // concatenation.
        val msg = "EcpmInfo: " +
                "\nSdkName: " + item.sdkName +
                ",\nCustomSdkName: " + item.customSdkName +
                ",\nSlotId: " + item.slotId +
                ",\nEcpm: " + item.ecpm +
                ",\nReqBiddingType: " + item.reqBiddingType +
                ",\nErrorMsg: " + item.errorMsg +
                ",\nRequestId: " + item.requestId +
                ",\nRitType: " + item.ritType +
                ",\nAbTestId: " + item.abTestId +
                ",\nScenarioId: " + item.scenarioId +
                ",\nSegmentId: " + item.segmentId +
                ",\nChannel: " + item.channel +
                ",\nSubChannel: " + item.subChannel +
                ",\ncustomData: " + item.customData

        // Same login lookup as in loadRewardVideoAd, so the id is refreshed before the ecpm is
        // stored next to it.
        val userData = DataHelper.getDeviceData(this, "login_user") as UserInfoBean?
        userData?.let {
            mRewardBean.id = it.baseInfo.id
        }
        // The slot for the current ad was built already, so this ecpm reaches only the pangle
        // extra of the next load.
        mRewardBean.ecpm = item.ecpm
        // The view with id tv_ecpm must be a TextView, otherwise the cast throws.
        val tv = findViewById<View>(R.id.tv_ecpm) as TextView
        tv.text = msg
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the mediation resources of the last loaded ad; earlier ones were released when
        // a later load replaced them. An activity that never loaded one skips this.
        if(mTTRewardVideoAd?.mediationManager != null){
            mTTRewardVideoAd?.mediationManager?.destroy()
        }
    }

}
