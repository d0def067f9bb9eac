/*
 * Listens to a reward video ad's lifecycle and acts only when a reward arrives. The other
 * callbacks are empty, except for a log on skip. onRewardArrived unpacks the extras Bundle into a
 * RewardBundleModel and logs its fields. For a valid reward it posts a PlayingEvent carrying the
 * reward amount to the default EventBus. For an invalid one it logs the server error code and
 * message and posts nothing.
 */
package com.taltevio.video.service

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.taltevio.video.entity.RewardBundleModel
import com.taltevio.video.event.PlayingEvent

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

class AdLifeListener(context: Context) : TTRewardVideoAd.RewardAdInteractionListener {
    private val mContextRef = WeakReference(context)

    override fun onAdShow() {

    }

    override fun onAdVideoBarClick() {

    }

    override fun onAdClose() {

    }

    override fun onVideoComplete() {

    }

    override fun onVideoError() {

    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String,
        errorCode: Int,
        errorMsg: String
    ) {

    }

    override fun onSkippedVideo() {
        Log.e("测试", "Callback --> rewardVideoAd has onSkippedVideo");
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
        // Wraps the SDK-supplied extras so the reward and server error fields can be read by name.
        var bundleModel = RewardBundleModel(extraInfo);
        Log.e(
            "测试", """
                Callback --> rewardVideoAd has onRewardArrived 
                奖励是否有效：$isRewardValid
                奖励类型：$rewardType
                奖励名称：${bundleModel.rewardName}
                奖励数量：${bundleModel.rewardAmount}
                建议奖励百分比：${bundleModel.rewardPropose}
                """.trimIndent()
        );
        if (!isRewardValid) {
            Log.d(
                "测试",
                "发送奖励失败 code：${bundleModel.serverErrorCode}" + "msg：${bundleModel.serverErrorMsg}"
            )
            return;
        }
        var playingEvent = PlayingEvent();
        playingEvent.reward = bundleModel.rewardAmount;
        EventBus.getDefault().post(playingEvent);
    }

}
