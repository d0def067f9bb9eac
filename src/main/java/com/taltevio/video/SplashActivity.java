package com.taltevio.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.jess.arms.utils.DataHelper;
import com.lxj.xpopup.XPopup;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.databinding.ActivitySplashBinding;
import com.taltevio.video.http.Api;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.tool.SharedConstants;
import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.dialog.PrivacyDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Launcher: asks for privacy consent on the first start, starts the SDKs, signs in as a guest by
 * device OAID when there is no token, shows the splash ad with a skip countdown, then opens
 * MainNewActivity.
 */
public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Skip countdown in seconds; the ad load timeout below is also 3000 ms.
     */
    private int mCountDown = 3;
    /**
     * Set once by goMain, so skip, countdown end, ad close and ad failure navigate only once.
     */
    private boolean mGone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The dialog cannot be dismissed by back or outside touch, so the user must choose.
        if (SharedPreferencesUtil.getBoolean(SharedConstants.FIRST_LOGIN, true)) {
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PrivacyDialog(this, new PrivacyDialog.onClickListener() {
                        @Override
                        public void onCancel() {
                            // 不同意则退出应用
                            finish();
                        }

                        @Override
                        public void onConfirm() {
                            // Stored before initSdk, so later starts initialise the SDKs in
                            // App.onCreate.
                            SharedPreferencesUtil.putBoolean(SharedConstants.FIRST_LOGIN, false);
                            App.getInstance().initSdk();
                            login();
                        }
                    }))
                    .show();
        } else {
            login();
        }
    }

    /**
     * Signs in as a guest by OAID when no token is stored, as LogOffActivity does.
     */
    private void login() {
        // "-1" means no token is stored.
        if (!SharedConstants.getToken().equals("-1")) {
            showSplashAd();
            return;
        }
        // The OAID is cached with DataHelper from an earlier run, not in SharedPreferencesUtil.
        String oaid = DataHelper.getStringSF(this, SharedConstants.OAID);
        if (!TextUtils.isEmpty(oaid)) {
            loginBySn(oaid);
            return;
        }
        DeviceID.getOAID(getApplicationContext(), new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                DataHelper.setStringSF(SplashActivity.this, SharedConstants.OAID, result);
                loginBySn(result);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                // Without an OAID the app continues without a token.
                showSplashAd();
            }
        });
    }

    private void loginBySn(String oaid) {
        RetrofitManager.getInstance().getApiService(this).loginBySn(oaid)
                .compose(RxScheduler.Flo_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        SharedPreferencesUtil.putString(SharedConstants.Token, bean.getResult().getToken());
                        SharedPreferencesUtil.putString(SharedConstants.LOGIN_STATE, bean.getResult().getAccountType());
                    } else {
                        ToastUtil.showMsg(this, bean.getMessage());
                    }
                    // The ad follows whether or not the login succeeded.
                    showSplashAd();
                }, e -> {
                    ToastUtil.showMsg(this, e.getLocalizedMessage());
                    showSplashAd();
                });
    }

    private void showSplashAd() {
        // Skip works from the moment the countdown starts.
        mBinding.tvSkip.setOnClickListener(v -> goMain());
        // The countdown runs while the ad loads and is not stopped when it shows, so the splash
        // ends after about 3 s either way.
        mHandler.post(mTick);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Api.TT_SPLASH_AD_CODE).build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // The ad may finish rendering after navigation; it is not attached to a finishing
                // activity.
                if (mGone) {
                    return;
                }
                // Clears whatever the container held before the ad.
                mBinding.splashContainer.removeAllViews();
                mBinding.splashContainer.addView(ad.getSplashView());
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Any close type, skip or ad timer, leads to the main screen.
                        goMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                goMain();
            }
        }, 3000);
    }

    /** 跳过倒计时，结束后进入首页 */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCountDown <= 0) {
                goMain();
                return;
            }
            // Post-decrement shows 3, 2, 1; the fourth run, about 3 s in, calls goMain.
            mBinding.tvSkip.setText(getString(R.string.splash_skip, mCountDown--));
            mHandler.postDelayed(this, 1000);
        }
    };

    private void goMain() {
        if (mGone) {
            return;
        }
        mGone = true;
        // Stops a pending tick from running after the activity finishes.
        mHandler.removeCallbacks(mTick);
        startActivity(new Intent(this, MainNewActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Also covers leaving through the privacy cancel or back, where goMain never ran.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
