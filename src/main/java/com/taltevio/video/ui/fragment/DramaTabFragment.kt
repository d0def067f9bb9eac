/*
 * Hosts a short-drama feed widget from the content SDK inside a tab fragment. The widget is built
 * only after the SDK has started, either already at view creation or later through a DPStartEvent
 * on the app bus. init blocks a second build, and initDrawWidget polls the media service every 100
 * ms until it reports ready, then swaps the widget's fragment into fl_container. Resume, pause,
 * visibility and hidden-state changes are passed to that child fragment by hand, and EventBus
 * update and tab events become onHiddenChanged calls. Registration happens in onCreate and
 * onViewCreated and is undone in onDestroy.
 */
package com.taltevio.video.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionFragment
import com.taltevio.video.R
import com.taltevio.video.bus.Bus
import com.taltevio.video.bus.BusEvent
import com.taltevio.video.bus.event.DPStartEvent
import com.taltevio.video.event.TabEvent
import com.taltevio.video.event.UpdateEvent
import com.taltevio.video.event.VipBuyEvent
import com.taltevio.video.mdeia.MediaServiceImpl

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * 短剧页
 */

class DramaTabFragment : ImmersionFragment() {

    /**
     * Null until initDrawWidget creates the widget; every forwarding method uses safe calls, so
     * lifecycle calls before then do nothing.
     */
    private var dpWidget: IDPWidget? = null
    /**
     * Becomes true only once the media service reports the SDK ready, so while it is false each
     * 100 ms retry goes back through init.
     */
    private var isInited = false
    private var isVip = false
    /**
     * Kept in a field so the same instance can later be passed to removeListener in onDestroy. A
     * start event with isSuccess false is ignored, and so is any other bus event type.
     */
    private val listener: (BusEvent) -> Unit = {
        when (it) {
            is DPStartEvent -> {
                if (it.isSuccess) {
                    init()
                }
            }
        }
    }
    /**
     * Each callback only writes a debug log under TAG; none of them changes this fragment's state.
     */
    private val drawListener: IDPDrawListener = object : IDPDrawListener() {
        override fun onDPRefreshFinish() {
            Log.d(TAG, "onDPRefreshFinish")
        }

        override fun onDPPageChange(position: Int) {
            Log.d(TAG, "onDPPageChange: $position")
        }

        override fun onDPVideoCompletion(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoCompletion: $map")
        }

        override fun onDPVideoPlay(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoPlay: $map")
        }

        override fun onDPVideoOver(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoOver: $map")
        }

        override fun onDPClose() {
            Log.d(TAG, "onDPClose")
        }

        override fun onDPRequestStart(map: Map<String, Any>?) {
            Log.d(TAG, "onDPRequestStart: $map")
        }

        override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
            Log.d(TAG, "onDPRequestSuccess: $list")
        }

        override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
            Log.d(TAG, "onDPRequestFail: code = $code, msg = $msg, map = $map")
        }

        override fun onDPClickAuthorName(map: Map<String, Any>) {
            Log.d(TAG, "onDPClickAuthorName: $map")
        }

        override fun onDPClickAvatar(map: Map<String, Any>) {
            Log.d(TAG, "onDPClickAvatar: $map")
        }

        override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
            Log.d(TAG, "onDPClickLike: isLike = $isLike, map = $map")
        }

        override fun onDPClickComment(map: Map<String, Any>) {
            Log.d(TAG, "onDPClickComment: $map")
        }

        override fun onDPVideoPause(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoPause: $map")
        }

        override fun onDPVideoContinue(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoContinue: $map")
        }

        override fun onDPClickShare(map: MutableMap<String, Any>?) {
            Log.d(TAG, "onDPClickShare $map")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment manager adds the returned view to
        // the container itself.
        return LayoutInflater.from(context).inflate(R.layout.drama_home_frag_wrapper, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Bus.instance.addListener(listener)
        // Covers a start that already finished before the bus listener was added; otherwise the
        // DPStartEvent path calls init.
        if (DPSdk.isStartSuccess()) {
            init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.instance.removeListener(listener)
        // The widget is destroyed with the fragment itself, not when only its view is torn down.
        dpWidget?.destroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initImmersionBar() {
        // Gives a black status bar with light icons, fits content below the system bars and also
        // applies to the navigation bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black)
            .statusBarDarkFont(false, 0.2f).navigationBarEnable(true).init()
    }

    /**
     * Both the startup bus event and onViewCreated can reach here. The flag keeps a second call
     * from creating a second widget; initDrawWidget sets it only once it creates the widget.
     */
    private fun init() {
        if (isInited) {
            return
        }
        initDrawWidget()
    }


    /**
     * Builds the draw widget at most once per successful call; if the media service reports the
     * SDK as not ready, it retries every 100 ms through the view's handler. That retry stops once
     * the view is gone, because view is then null; the flag is still clear, so the next start
     * event or created view tries again.
     */
    private fun initDrawWidget() {
        // Before the view exists or after it is gone, view is null, so no retry is scheduled.
        if (!MediaServiceImpl.instance.isDPInited()) {
            // SDK not ready yet, retry shortly
            view?.postDelayed({
                init()
            }, 100)
            return
        }
        // Set as soon as the SDK is ready, before the widget is built, so any later init call
        // returns at once.
        isInited = true

        // The delegate ignores the context it is given and calls requireContext(), so opening a
        // drama needs this fragment to be attached at that moment.
        val config1 = DPDramaDetailConfig.obtain("specific")
            .setEnterDelegate { context, drama, position ->

                MediaServiceImpl.instance.openVideoActivity(requireContext(), drama)
            }
            .hideMore(false)
            .hideLeftTopTips(false, null)

        // dramaFree receives FREE_SET, which is 5; LOCK_SET, which is -1, is the other value
        // defined for it below.
        val dpWidgetDrawParams = DPWidgetDrawParams.obtain()
            .adOffset(0)
            .drawContentType(4)
            .drawChannelType(1)
            .hideClose(true, null)
            .dramaFree(FREE_SET)//表示前5集
            .bottomOffset(0)
            .hideChannelName(true)
            .dramaDetailConfig(config1)
            .listener(drawListener)

        dpWidget = DPSdk.factory().createDraw(dpWidgetDrawParams)
        // Copies the current visibility hint, so a widget built while the tab is not visible
        // starts out with the hint set to false.
        dpWidget?.fragment?.userVisibleHint = userVisibleHint
        dpWidget?.let {
            // Calling childFragmentManager on a detached fragment throws, so the transaction is
            // skipped when the fragment is not added.
            if (!isAdded) {
                return
            }
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fl_container, it.getFragment())
            // Commits at once, so the child is in place before this method returns, and does not
            // throw if state has already been saved.
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The child fragment is not told of visibility changes by itself, so each change is passed
        // to it here.
        dpWidget?.fragment?.userVisibleHint = isVisibleToUser
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        dpWidget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        dpWidget?.fragment?.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dpWidget?.fragment?.onHiddenChanged(hidden)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdate(updateEvent: UpdateEvent?) {
        if (updateEvent != null) {
            // Any non-null UpdateEvent hides the widget; it also runs this fragment's own
            // onHiddenChanged through super.
            onHiddenChanged(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChange(tabEvent: TabEvent?) {
        if (tabEvent != null) {
            // For example, isBlack true leads to onHiddenChanged(false), which shows the widget,
            // and isBlack false hides it.
            isHomeShow = tabEvent.isBlack
            if (!isHomeShow) {
                onHiddenChanged(true)
            } else {
                onHiddenChanged(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChange(vipBuyEvent: VipBuyEvent?) {
        if (vipBuyEvent != null) {
            // A VipBuyEvent only ever moves isVip from false to true; nothing here sets it back.
            isVip = true
        }
    }

    companion object {
        private const val TAG = "DramaTabFragment"

        /**
         * 全集锁定
         */
        const val LOCK_SET: Int = -1

        /**
         * 前5集替换
         */
        const val FREE_SET: Int = 5
    }

    /**
     * Starts as true and is written only by onTabChange.
     */
    private var isHomeShow = true

}
