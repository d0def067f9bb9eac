/*
 * Declares media entry points: starting the drama SDK, checking its state, and opening a drama's
 * detail screen, optionally as VIP.
 */
package com.taltevio.video.mdeia

import android.app.Application
import android.content.Context

import com.bytedance.sdk.dp.DPDrama

interface IMediaService {
    fun init(application: Application)
    fun isDPInited(): Boolean
    fun hasDpSDK(): Boolean
    fun openVipVideoActivity(context: Context, it: DPDrama, isVip: Boolean)
    fun openVideoActivity(context: Context, it: DPDrama)
}
