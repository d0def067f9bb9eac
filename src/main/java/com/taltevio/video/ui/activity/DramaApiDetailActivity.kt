/*
 * Hosts a short-drama detail player from the DPSdk and locks episodes above an unlock index until
 * a rewarded video ad or a VIP event opens them. Callers set the companion's outerDrama and
 * enterFrom, and pass the unlock index as an extra, before the activity starts. onCreate reads
 * them and builds the player fragment. The player's listener then asks isNeedBlock for each
 * episode and calls showAdIfNeeded for a blocked one, which opens an unlock dialog that can load
 * and show a reward ad. EventBus events on the main thread (PlayingEvent with index -1,
 * VipBuyEvent) raise mInitUnlockIndex, update the per-drama maps, and fire the stored player
 * callback to resume playback.
 */
package com.taltevio.video.ui.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.gyf.immersionbar.ImmersionBar
import com.taltevio.common.tool.ToastUtil
import com.taltevio.video.R
import com.taltevio.video.event.PlayGoEvent
import com.taltevio.video.event.PlayingEvent
import com.taltevio.video.event.VipBuyEvent
import com.taltevio.video.greenDao.GreenDaoManager
import com.taltevio.video.greenDao.TTDramaModel
import com.taltevio.video.service.AdLifeListener
import com.taltevio.video.ui.dialog.EpisodesDialog
import com.taltevio.video.ui.dialog.UnlockByVipDialog
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DramaApiDetailActivity : AppCompatActivity() {
    private var rlBottom: View?=null
    private var dramaName: TextView?=null
    private var dramaDesc: TextView?=null
    internal var dpWidget: IDPWidget? = null
    /**
     * Copied from outerDrama in onCreate; every unlock handler below dereferences it with !!, so
     * it must be non-null once the widget exists.
     */
    private var drama: DPDrama? = null //短剧信息
    private var isInited: Boolean =
        false //标记是否已完成初始化

    private var currentDuration: Int =
        0 //传入当前短剧的时长，播放进度条

    private var mTTAdNative: TTAdNative? = null //广告加载对象
    private var mOnRewardListener: onRewardListener? = null
    private var mAdLoadListener: AdLoadListener? = null
    internal var mLockDialog: UnlockByVipDialog? = null
    /**
     * Last played episode index as reported by onDPVideoPlay, starting at 1; it is passed to
     * EpisodesDialog so the episode list can mark the current one.
     */
    private var lastIndex: Int = 1
    /**
     * Lazy so the intent is read only on first use; when the extra is absent the value is -1,
     * which is then passed to the player as the string "-1".
     */
    private val fromGid: Long? by lazy { intent?.getLongExtra(FROM_GID, -1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_api_detail)

        // Registration is needed before the player starts posting PlayingEvent, since this
        // activity both posts and receives it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        ImmersionBar.with(this@DramaApiDetailActivity)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black) // 改为黑色
            .statusBarDarkFont(false, 0.2f) // 白色图标
            .navigationBarEnable(true)
            .init()

        val ttAdSdk: TTAdManager = TTAdSdk.getAdManager()
        mTTAdNative = ttAdSdk.createAdNative(applicationContext)
        dramaDesc = findViewById(R.id.ttdp_drama_desc)
        dramaName = findViewById(R.id.tv_drama_name)
        rlBottom=findViewById(R.id.ttdp_drama_title_layout)
        // The drama arrives through a static field rather than the intent, so it must be assigned
        // before this activity is launched.
        drama = outerDrama
        if (drama != null) {
            // Episodes up to this index play freely (default 1); it is also stored per drama id
            // because isNeedBlock reads the map first.
            mInitUnlockIndex = intent.getIntExtra(KEY_DRAMA_UNLOCK_INDEX, 1)
            mUnlockIndexMap[drama!!.id] = mInitUnlockIndex
            dramaDesc?.let {
                // Builds the header text from the title and episode count, e.g. a drama titled X
                // with 80 episodes shows 《X》共80集.
                val desc = String.format("《%s》共%d集", drama!!.title, drama!!.total)
                it.text=desc
            }
        }
        // The player is only built when the SDK reports a successful start.
        if (DPSdk.isStartSuccess()) {
            init()
        }
    }

    /**
     * 1.SDK初始化成功之后执行
     * 2.后面代码可以在SDK初始化完成之后才执行
     */
    private fun init() {
        // Guards against adding the player fragment twice if init runs again.
        if (isInited) {
            return
        }
        initWidget()

        // dpWidget stays null when drama is null, so in that case no fragment is attached.
        if (dpWidget != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, dpWidget!!.fragment)
                .commit()
        }
        isInited = true
    }

    /**
     * 短剧播放页配置
     */
    private fun initWidget() {
        // The listener wired here is dramaListener, which drives all episode locking and ad
        // unlocking in this activity.
        val detailConfig =
            DPDramaDetailConfig.obtain("specific") //短剧播放页model
                .hideMore(true)
                .bottomOffset(0)
                .showCellularToast(true) //数据流量下播放有toast提示
                .hideLeftTopTips(true, null) //隐藏左上角提示
                    .listener(dramaListener)

        if (drama != null) {
            dpWidget =
                DPSdk.factory().createDramaDetail(
                    DPWidgetDramaDetailParams.obtain()
                        .detailConfig(detailConfig)
                        .id(drama!!.id) // 短剧id【必填项】
                        .index(drama!!.index) // 指定初始播放集数
                        .currentDuration(currentDuration) // 传入当前短剧的时长，播放进度条【不为空则使用】
                        .fromGid(fromGid.toString()) // 来源详情页 Gid 【不为空则使用】
                        .from(enterFrom) // 来源位置
                )
            // Tapping the title bar opens the episode picker with the current unlock index and
            // last played episode.
            rlBottom?.setOnClickListener {
                drama?.let { dramaInfo ->
                    XPopup.Builder(this@DramaApiDetailActivity)
                        .isDestroyOnDismiss(true).isViewMode(true).enableDrag(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            EpisodesDialog(
                                this@DramaApiDetailActivity,
                                dramaInfo,
                                mInitUnlockIndex,lastIndex
                            )
                        )
                        .show()
                }
            }
        }
    }

    /**
     * 短剧播放页监听
     */
    private var dramaListener: IDPDramaListener =
        object : IDPDramaListener() {
            /**
             * 视频播放回调
             *
             * @param map
             */
            override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
                super.onDPVideoPlay(map)
                Log.d(
                    TAG,
                    "onDPVideoPlay:${map?.toString()}"
                )
                // Only an Int index is accepted; the value is re-posted as PlayingEvent, which
                // onPlaying ignores because its index is not -1.
                val playIndex = map?.get("index")
                if (playIndex is Int) {
                    lastIndex = playIndex
                    EventBus.getDefault().post(PlayingEvent(lastIndex))
                }
            }

            /**
             * 请求预加载结果
             *
             * @param list 请求成功的数据
             */
            override fun onDPRequestSuccess(list: List<MutableMap<String, Any>>?) {
                super.onDPRequestSuccess(list)
                list?.forEach { model ->
                    Log.d(
                        "DramaApiDetailActivity",
                        "onDPRequestSuccess:$model"
                    )
                }
            }


            override fun isNeedBlock(
                drama: DPDrama?,
                index: Int,
                map: MutableMap<String, Any>?
            ): Boolean {
                // With no drama the player is never blocked.
                if (drama == null) return false
                val dramaTitle = map?.get("title") as? String  // 显式强制转换
                if (dpWidget != null) {
                    // Refreshes the title bar with the episode about to play, e.g. "Title · 第7集".
                    dramaName?.text = "$dramaTitle · 第${index}集"
                }
                Log.d("DramaApiDetailActivity", "isNeedBlock: index = $index")
                // Falls back to mInitUnlockIndex when this drama has no cached entry.
                val mUnlockIndex = mUnlockIndexMap[drama.id] ?: mInitUnlockIndex
                val hasUnlockIndexes =
                    mHasUnlockIndexMap[drama.id] ?: listOf()
                // Blocks an episode only if it is above the unlock index and not individually
                // unlocked; with unlock index 5 and unlocked list [6], episode 6 plays, episode 7
                // is blocked, episode 4 plays.
                return index > mUnlockIndex && !hasUnlockIndexes.contains(index)
            }

            override fun showAdIfNeeded(
                drama: DPDrama?,
                callback: IDPDramaListener.Callback?,
                map: MutableMap<String, Any>?
            ) {
                super.showAdIfNeeded(drama, callback, map)
                if (drama == null) return
                // Holds the player's callback so onPlaying or onVipChange can later report the
                // reward and let the blocked episode play.
                mOnRewardListener = object : onRewardListener {
                    override fun onRewardValid() {
                        callback?.onDramaRewardArrived()
                    }
                }
                Log.d(
                    "DramaApiDetailActivity",
                    "showAdIfNeeded:${map?.toString()}"
                )
                mLockDialog = UnlockByVipDialog(
                        this@DramaApiDetailActivity,
                        map?.get("index") as Int,
                        object : UnlockByVipDialog.onDialogClickListener {
                            override fun onWatchAdClick() {
                                dpWidget?.let{
                                    // Enforces unlocking in order: with mInitUnlockIndex 3 and
                                    // current episode 6, the player is moved back to episode 4 and
                                    // the dialog closes instead of loading an ad.
                                    if (mInitUnlockIndex+1 < it.currentDramaIndex) {
                                        ToastUtil.showMsg(
                                            this@DramaApiDetailActivity,
                                            "请按顺序解锁"
                                        )
                                        it.currentDramaIndex=mInitUnlockIndex+1
                                        mLockDialog?.dismiss()
                                        return
                                    }
                                    // Loads a rewarded video ad; the reward itself is applied
                                    // later in onPlaying.
                                    loadAd("YOUR_REWARD_AD_CODE_ID")
                                }
                            }

                            override fun onChargeVipClick() {
                            }
                        }
                    )
                XPopup.Builder(this@DramaApiDetailActivity)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false) // 设置弹窗不会随着点击外部而关闭
                    .asCustom(mLockDialog)
                    .show()
            }

            /**
             * 短剧切换结果回调
             *
             * @param map 短剧相关信息
             */
            override fun onDramaSwitch(map: MutableMap<String, Any>?) {
                super.onDramaSwitch(map)
                Log.d(
                    TAG,
                    "onDramaSwitch:${map?.toString()}"
                )
            }

            /**
             * 剧场底部tab展现事件
             *
             * @param map
             */
            override fun onDramaGalleryShow(map: MutableMap<String, Any>?) {
                super.onDramaGalleryShow(map)
                if (map != null) {
                    Log.d(
                        TAG,
                        "onDramaGalleryShow: $map"
                    )
                }
            }
        }

    override fun onDestroy() {
        // Releases the player and clears the per-drama unlock caches, which live only as long as
        // this activity.
        dpWidget?.destroy()
        mUnlockIndexMap.clear()
        mHasUnlockIndexMap.clear()
        // loadAd dereferences this with !!, so no ad may be loaded after destruction.
        mTTAdNative = null
        daoManager = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    /**
     * Single-method hook used to forward a granted reward to the player's callback.
     */
    interface onRewardListener {
        fun onRewardValid()
    }


    /**
     * 加载当前直接激励视频广告
     *
     * @param codeId 广告代码位
     */
    internal fun loadAd(codeId: String?) {
        // LOAD type requests the ad for immediate use; the listener shows it as soon as it is
        // loaded.
        val adSlot =
            AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()
        // A new listener per request, so each request's duplicate guard starts fresh.
        mAdLoadListener = AdLoadListener(this@DramaApiDetailActivity)
        mTTAdNative!!.loadRewardVideoAd(adSlot, mAdLoadListener)
    }

    /**
     * Receives the rewarded ad load result and shows the ad on the given activity.
     */
    private class AdLoadListener(private val mActivity: Activity) :
        TTAdNative.RewardVideoAdListener {
        private var mAd: TTRewardVideoAd? = null //激励视频对象
        /**
         * Load failures only log and toast the SDK message; the lock dialog stays open.
         */
        override fun onError(code: Int, message: String) {
            Log.e(TAG, "Callback --> onError: $code, $message")
            ToastUtil.showMsg(mActivity, message)
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            Log.e(TAG, "Callback --> onRewardVideoAdLoad")
            // Both the load and cached callbacks route here; handleAd keeps only the first ad
            // delivered.
            handleAd(ad)
        }

        override fun onRewardVideoCached() {}

        override fun onRewardVideoCached(ad: TTRewardVideoAd) {
            Log.e(TAG, "Callback --> onRewardVideoCached")
            handleAd(ad)
        }

        fun handleAd(ad: TTRewardVideoAd) {
            // Prevents showing the same request's ad twice when both the load and cached callbacks
            // arrive.
            if (mAd != null) return
            mAd = ad
            // AdLifeListener receives the ad's playback and reward events for the activity.
            mAd!!.setRewardAdInteractionListener(AdLifeListener(mActivity))
            showAd() // 加载完就展示
        }

        /**
         * 展示预加载好的激励视频
         */
        fun showAd() {
            // Reached only if showAd is called before an ad has been delivered.
            if (mAd == null) {
                ToastUtil.showMsg(
                    mActivity, "当前广告未加载好，请先点击加载广告"
                )
                return
            }
            mAd!!.showRewardVideoAd(mActivity)
        }
    }

    companion object {
        /**
         * 当前短剧信息 DPDrama 实体
         */
        const val KEY_DRAMA: String = "key_drama"
        private const val TAG: String ="DramaApiDetailActivity"
        /**
         * 当前短剧最后一次播放的剧集索引
         */
        const val KEY_DRAMA_LAST_INDEX: String = "last_index"

        /**
         * 短剧解锁集数
         */
        const val KEY_DRAMA_UNLOCK_INDEX: String = "key_drama_unlock_index"

        /**
         * 来源详情页 Gid
         */
        const val FROM_GID: String = "from_gid"

        /**
         * Static hand-off of the drama to play; it is read once in onCreate.
         */
        var outerDrama: DPDrama? = null //短剧信息

        /**
         * 来源位置
         */
        var enterFrom: DPWidgetDramaDetailParams.DPDramaEnterFrom = DPWidgetDramaDetailParams.DPDramaEnterFrom.DEFAULT

    }

    // 缓存解锁集数
    private val mUnlockIndexMap: MutableMap<Long, Int> = LinkedHashMap<Long, Int>()
    /**
     * Episodes unlocked one by one per drama id, checked by isNeedBlock besides the unlock index.
     */
    private val mHasUnlockIndexMap: MutableMap<Long, MutableList<Int>> = LinkedHashMap<Long, MutableList<Int>>()
    internal var mInitUnlockIndex: Int = 0

    //跳转到指定剧集
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayGo(event: PlayGoEvent?) {
        // Jumps the player to the chosen episode, e.g. from the episode picker.
        if (event != null) {
            dpWidget?.let { widget ->
                widget.currentDramaIndex = event.playIndex
            }
        }
    }

    //激励解锁后更新解锁集数并保存
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaying(playingEvent: PlayingEvent?) {
        // An index of -1 marks a granted reward; ordinary play progress events carry a real index
        // and are skipped.
        if (playingEvent != null && playingEvent.playIndex == -1) {
            dpWidget?.let { widget ->
                val hasUnlockIndexes = mHasUnlockIndexMap[drama?.id] ?: mutableListOf()
                // Records the current episode as unlocked even if the reward count would already
                // cover it.
                hasUnlockIndexes += widget.currentDramaIndex
                // 使用 reward 重新设置 mInitUnlockIndex
                mInitUnlockIndex = widget.currentDramaIndex + playingEvent.reward - 1
                mUnlockIndexMap[drama!!.id] = mInitUnlockIndex
                mHasUnlockIndexMap[drama!!.id] = hasUnlockIndexes
                // Tells the player the blocked episode may now play, using the callback stored in
                // showAdIfNeeded.
                mOnRewardListener?.onRewardValid()
                // Saves the drama id, new unlock index and title so the progress can be restored
                // later.
                daoManager = GreenDaoManager()
                val model = TTDramaModel().apply {
                    dramaId = drama!!.id
                    initUnlockIndex = mInitUnlockIndex
                    title = drama!!.title
                }
                daoManager?.insertData(model)
            }
            // Closes the lock dialog if it is still showing after the reward.
            mLockDialog?.let {
                if (it.isShow) {
                    it.dismiss()
                }
            }
        }
    }

    //vip状态切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChange(vipBuyEvent: VipBuyEvent?) {
        if (vipBuyEvent != null) {
            dpWidget?.let { widget ->
                mInitUnlockIndex = drama!!.total
                mUnlockIndexMap[drama!!.id] = mInitUnlockIndex
                val hasUnlockIndexes = mHasUnlockIndexMap[drama?.id] ?: mutableListOf()
                mHasUnlockIndexMap[drama!!.id] = hasUnlockIndexes
                // Resumes a currently blocked episode, if the player has asked for one.
                mOnRewardListener?.onRewardValid()
            }
            mLockDialog?.let {
                if (it.isShow) {
                    it.dismiss()
                }
            }
        }
    }
    /**
     * Created fresh on each reward in onPlaying and released in onDestroy.
     */
    private var daoManager: GreenDaoManager? = null
}
