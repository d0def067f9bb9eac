/*
 * Deletes the current account after a confirmation popup, then resets the device to a fresh
 * device-level session. The confirm button calls the presenter's removeAccount. The success
 * callback clears drama-viewing history, overwrites the stored token and login state, and clears
 * the saved user and the local database. It then takes the OAID, either cached or freshly read,
 * and exchanges it through loginBySn for a new token. This screen and the settings screen close
 * only after that exchange succeeds or the OAID cannot be read.
 */
package com.taltevio.video.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityLogOffBinding;
import com.taltevio.video.greenDao.GreenDaoManager;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.LogOffContract;
import com.taltevio.video.mvp.presenter.LogOffPresenter;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

public class LogOffActivity  extends BaseMvpActivity<LogOffPresenter> implements LogOffContract.View {

    ActivityLogOffBinding mBinding;

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityLogOffBinding.inflate(getLayoutInflater());
        return  mBinding;
    }

    @Override
    public void initView() {
        // Created and attached before the click listener is set, so mPresenter is non-null
        // whenever the confirm button can reach it.
        mPresenter = new LogOffPresenter(this);
        mPresenter.attachView(this);

        mBinding.tvLogOffBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确认注销账号
                new XPopup.Builder(LogOffActivity.this)
                        .popupWidth(ArmsUtils.dip2px(LogOffActivity.this,320) )
                        .asConfirm("", getString(R.string.confirm_log_off_account),
                                getString(R.string.cancel),
                                getString(R.string.confirm), new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Only confirm starts removal; no cancel listener is
                                        // passed (null), so cancel just closes the popup.
                                        mPresenter.removeAccount();
                                    }
                                }, null, false)
                        .show();
            }
        });
    }



    @Override
    public void onSuccess() {
        // 清理剧场内的历史记录
        if (DPSdk.isStartSuccess()) {
            DPSdk.factory().clearDramaHistory(new IDPWidgetFactory.DramaCallback() {
                @Override
                public void onError(int i, String s) {
                    Log.i("TAG", "onSuccess: clearDramaHistory onError "+s);
                }

                @Override
                public void onSuccess(List<? extends DPDrama> list, Map<String, Object> map) {
                    Log.i("TAG", "onSuccess: clearDramaHistory "+list.toString());
                }
            });
        }
        // Token and login state are overwritten with "-1" rather than removed; loginByOaid later
        // replaces only the token.
        SharedPreferencesUtil.putString("token","-1");
        SharedPreferencesUtil.putString("login_state","-1");
        DataHelper.saveDeviceData(this,"login_user",null);
        // Clears the local GreenDao data through deleteAll before the device login runs.
        new GreenDaoManager().deleteAll();

        // The OAID cached under "oaid" is reused; only when it is null or "" is it read from the
        // device asynchronously and cached before logging in with it.
        String snId = DataHelper.getStringSF(this,"oaid");
        if(TextUtils.isEmpty(snId)) {
            DeviceID.getOAID(getApplicationContext(), new IGetter() {
                @Override
                public void onOAIDGetComplete(String result) {
                    Log.d("oaid----", result);
                    DataHelper.setStringSF(LogOffActivity.this,"oaid",result);
                    loginByOaid(result);
                }

                @Override
                public void onOAIDGetError(Exception error) {
                    // Without an id there is no device login: the account is removed, so the user
                    // leaves signed out, as the splash screen carries on after the same failure.
                    Log.d("oaid----", String.valueOf(error.getMessage()));
                    ToastUtil.showMsg(LogOffActivity.this, R.string.log_off_success);
                    AppManager.getAppManager().killActivity(SettingActivity.class);
                    finish();
                }
            });
        } else {
            loginByOaid(snId);
        }


    }

    private void loginByOaid(String oaid) {
        // The subscription is disposed at ON_DESTROY, so a response arriving after the screen is
        // destroyed does not reach these callbacks. On success only the token is stored;
        // login_state stays "-1".
        RetrofitManager.getInstance().getApiService(this).loginBySn(oaid)
                .compose(RxScheduler.Flo_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean->{
                    if(bean.isSuccess()) {
                        SharedPreferencesUtil.putString("token", bean.getResult().getToken());
                        ToastUtil.showMsg(this,R.string.log_off_success);
                        AppManager.getAppManager().killActivity(SettingActivity.class);
                        finish();
                    } else {
                        // A rejected login or a network error only shows the message, and the
                        // screen stays open.
                        ToastUtil.showMsg(this,bean.getMessage());
                    }
                },e->{
                    ToastUtil.showMsg(this,e.getLocalizedMessage());
                });
    }
}
