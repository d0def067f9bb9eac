/*
 * Implements IMediaService by passing SDK setup and status to MediaInitHelper and by launching
 * DramaApiDetailActivity for a drama. The drama and its entry source reach the activity through
 * static fields on it. The unlocked episode count travels in the key_drama_unlock_index extra.
 */
package com.taltevio.video.mdeia

import android.app.Application
import android.content.Context
import android.content.Intent

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.jess.arms.utils.DataHelper
import com.taltevio.video.entity.UserInfoBean
import com.taltevio.video.greenDao.GreenDaoManager
import com.taltevio.video.ui.activity.DramaApiDetailActivity

class MediaServiceImpl : IMediaService {

    companion object {
        val instance: MediaServiceImpl = MediaServiceImpl();
    }

    override fun init(application: Application) {
        MediaInitHelper.init(application)
    }

    override fun isDPInited(): Boolean {
        return MediaInitHelper.isDPStarted;
    }

    override fun openVipVideoActivity(context: Context, it: DPDrama, isVip: Boolean) {
        val intent = Intent(context, DramaApiDetailActivity::class.java)
        // Set before startActivity so the activity can read them, and each later launch overwrites
        // them.
        DramaApiDetailActivity.outerDrama = it;
        DramaApiDetailActivity.enterFrom = DPWidgetDramaDetailParams.DPDramaEnterFrom.DEFAULT;
        // VIP users get every episode unlocked; others resume from the stored unlock index
        if (isVip) {
            intent.putExtra("key_drama_unlock_index", it.total);
        } else {
            // For non-VIP users, looks up the saved unlock index for this drama id in the local
            // GreenDao store.
            val unlockIndex: Int = GreenDaoManager().queryInitUnlockIndex(it.id);
            intent.putExtra("key_drama_unlock_index", unlockIndex);
        }
        context.startActivity(intent)
    }

    /**
     * Passes whether the user is VIP as the cached user info (login_user) says; only "Y" counts.
     */
    override fun openVideoActivity(context: Context, it: DPDrama) {
        val user = DataHelper.getDeviceData<UserInfoBean>(context, "login_user")
        openVipVideoActivity(context, it, user?.extraInfo?.vip == "Y");
    }

    override fun hasDpSDK(): Boolean {
        // Always true in this implementation.
        return true
    }
}
