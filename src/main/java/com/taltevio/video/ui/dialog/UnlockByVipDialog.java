/*
 * Centered popup, as wide as the screen, offering three actions for a locked episode: open the VIP
 * page, watch an ad, or close. The episode count from the constructor is formatted into the ad
 * button's label. One shared onClick tells the buttons apart by comparing the clicked view with
 * the bound views.
 */
package com.taltevio.video.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.taltevio.video.R;
import com.taltevio.video.databinding.DialogUnlockVipBinding;
import com.taltevio.video.ui.activity.DramaApiDetailActivity;
import com.taltevio.video.ui.activity.VipActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class UnlockByVipDialog extends CenterPopupView implements View.OnClickListener {

    private int mEpisodes;

    public UnlockByVipDialog(@NonNull Context context, int episodes ,onDialogClickListener clickListener) {
        super(context);
        this.mClickListener = clickListener;
        this.mEpisodes = episodes;
    }

    DialogUnlockVipBinding mBinding;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The binding wraps the inflated layout here, so onCreate can use mBinding afterwards.
        mBinding = DialogUnlockVipBinding.bind(centerPopupContainer.getChildAt(0));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding.tvCloseBtn.setOnClickListener(this);
        mBinding.flVipLock.setOnClickListener(this);
        mBinding.tvPublicLock.setOnClickListener(this);
        // mEpisodes is passed as the format argument of the lock_episode string.
        mBinding.tvPublicLock.setText(getContext().getString(R.string.lock_episode, mEpisodes));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_unlock_vip;
    }

    @Override
    protected int getMaxWidth() {
        // Raising the maximum width to the screen width lets the popup span the full screen
        // instead of the default limit.
        return (int) DeviceUtils.getScreenWidth(getContext());
    }

    private onDialogClickListener mClickListener;

    @Override
    public void onClick(View view) {
        // The VIP branch starts VipActivity itself, then tells the listener if one is set. It does
        // not dismiss the popup.
        if (view == mBinding.flVipLock) {
            getContext().startActivity(new Intent(getContext(), VipActivity.class));
            if (mClickListener != null) {
                mClickListener.onChargeVipClick();
            }
        } else if (view == mBinding.tvPublicLock) {
            // Watching the ad is left entirely to the listener. The popup stays open.
            if(mClickListener!=null){
                mClickListener.onWatchAdClick();
            }
        }else if(view == mBinding.tvCloseBtn){
            // Close finishes every DramaApiDetailActivity tracked by AppManager, then dismisses.
            // No listener method is called.
            AppManager.getAppManager().killActivity(DramaApiDetailActivity.class);
            dismiss();
        }
    }

    public interface onDialogClickListener {
        void onWatchAdClick();

        @Deprecated
        void onChargeVipClick();
    }
}
