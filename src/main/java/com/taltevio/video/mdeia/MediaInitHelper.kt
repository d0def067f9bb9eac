/*
 * Configures and starts the drama SDK, and init swallows any exception it throws. The config reads
 * the extra-large font choice from the sp_dpsdk preferences and the public flags on this object,
 * so disableABTest, newUser and aliveSec must be set before init runs. Start finishes
 * asynchronously: its callback stores the outcome in isDPStarted and broadcasts a DPStartEvent.
 * Callers should wait for that event rather than read the flag right after init.
 */
package com.taltevio.video.mdeia

import android.app.Application
import android.content.Context
import android.util.Log

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.taltevio.video.bus.Bus
import com.taltevio.video.bus.event.DPStartEvent

object MediaInitHelper {

    const val TAG: String = "MediaInitHelper"

    fun init(application: Application) {
        try {
            initDp(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stays false until the start callback reports success, and a failed start sets it back to
     * false.
     */
    var isDPStarted = false
    @JvmField
    var isTeenMode = false;
    var disableABTest = false;
    var newUser = false;
    var aliveSec = 0;

    fun initDp(application: Application) {

        var isXlFont = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
            ?.getBoolean("sp_key_xl_font", false) ?: false
        val builder = DPSdkConfig.Builder()
            .debug(true)
            .disableABTest(
            disableABTest
        ).newUser(newUser)
            .aliveSeconds(aliveSec)
            .fontStyle(
            if (isXlFont) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
        )
        builder.luckConfig(DPSdkConfig.LuckConfig().application(application).enableLuck(false))
        val config = builder.build()
        // Teenager mode is read live from isTeenMode each time the SDK asks
        config.privacyController = object : IDPPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                return isTeenMode;
            }
        }
        DPSdk.init(application, "SDK_Setting_5446432.json", config)
        DPSdk.start { isSuccess, message ->
            isDPStarted = isSuccess
            Log.e(TAG, "start result=$isSuccess, msg=$message");
            Bus.getInstance().sendEvent(DPStartEvent(isSuccess))
        }
    }
}
