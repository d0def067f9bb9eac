/*
 * Builds the settings screen, with a persisted recommendation switch, the image cache size and a
 * clear action, the app version with an update badge, and links to the agreement, privacy and
 * account cancellation pages. The version row starts the update flow. The first tap binds
 * UpdateService, and onServiceConnected then asks the server for the latest version; later taps
 * ask directly. When an update is needed, executeUpdate shows an AppUpdateDialog whose button
 * hands updateListener to the service binder, and the listener then drives the dialog's progress
 * and dismissal. isUnbind records whether onDestroy must release the binding.
 */
package com.taltevio.video.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Lifecycle;

import com.taltevio.common.base.BaseActivity;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.DeviceUtil;
import com.taltevio.common.tool.LoadingDialogUtils;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.App;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivitySettingBinding;
import com.taltevio.video.entity.VersionEntity;
import com.taltevio.video.event.LoginEvent;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.progressmanager.AppUpdateDialog;
import com.taltevio.video.progressmanager.body.ProgressInfo;
import com.taltevio.video.service.UpdateService;
import com.taltevio.video.tool.GlideCatchUtil;
import com.taltevio.video.tool.IntentUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {

    /**
     * Assigned as a side effect of getViewBinding; initView and every click path read views
     * through it, so getViewBinding must have run first.
     */
    ActivitySettingBinding mBinding;
    private Handler mHandler;
    /**
     * Built fresh by executeUpdate unless a download is already running; updateListener reads it
     * from the service's callbacks.
     */
    private AppUpdateDialog mUpdateDialog;

    @Override
    public ActivitySettingBinding getViewBinding() {
        // Returns the inflated binding and keeps it in mBinding in the same expression.
        return mBinding = ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.llCache.setOnClickListener(this);
        mBinding.llVersion.setOnClickListener(this);
        mBinding.tvAgreement.setOnClickListener(this);
        mBinding.tvPolicy.setOnClickListener(this);
        mBinding.tvUnsubscribe.setOnClickListener(this);

        // Falls back to false when the key has never been written, so the switch starts off on a
        // fresh install.
        boolean isSwitchOpen = SharedPreferencesUtil.getBoolean("isSwitchRecommend",false);
        mBinding.switchRecommend.setChecked(isSwitchOpen);

        // Set after the stored state is applied, so it stores only the state the switch takes
        // when the user toggles it.
        mBinding.switchRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean("isSwitchRecommend",isChecked);
            }
        });

        mBinding.tvVersion.setText(String.format("%s", DeviceUtils.getVersionName(this)));
        //数据缓存大小计算
        mBinding.tvCache.setText(getCacheSize());
        // Only the exact stored string "true" shows the update badge; a missing, empty or any
        // other value hides it, and the isEmpty check keeps equals from running on null.
        String state=DataHelper.getStringSF(this, "update_state");
        if(!TextUtils.isEmpty(state)&&state.equals("true")){
            mBinding.ivUpdate.setVisibility(View.VISIBLE);
        }else{
            mBinding.ivUpdate.setVisibility(View.GONE);
        }
    }

    private String getCacheSize() {
       // The returned text is later compared with the literal "0.00MB" in onClick to decide
       // whether there is anything to clear.
       return GlideCatchUtil.getInstance().getCacheSize(this);
    }
    /**
     * 清除缓存显示效果
     */
    private void clearCache() {
        // Both deletions run synchronously on the calling thread, so the progress dialog is shown
        // and dismissed within this one call.
        LoadingDialogUtils.showProgress(this, getString(R.string.setting_clear_cache_ing));
        GlideCatchUtil.getInstance().clearImageAllCache();

        //加载本地图片需要清除的
        DataHelper.deleteDir(DataHelper.getCacheFile(this));

        LoadingDialogUtils.dismiss();
        // Sets the exact text onClick treats as an empty cache instead of measuring again, so a
        // second tap shows the nothing-to-clear toast.
        mBinding.tvCache.setText("0.00MB");
        ToastUtil.showMsgShort(this, getString(R.string.setting_clear_cache));
    }


    /**
     * 清除SharePreferences
     */
    public static void clearSharePreferences(Context context, String spName) {
        // Removes every key in the named preferences file; apply commits in memory at once and
        // writes to disk in the background.
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        sp.edit().clear().apply();

        LogUtil.d("清除中==》" + spName);
    }


    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Passing null removes every pending callback and message, so nothing posted earlier
            // runs after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Unbind only if this activity bound the service, connected or not; isUnbind is false only
        // after bindService was called here.
        if (!isUnbind){
            unbindService(conn);
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by comparing view identity against the bound views; taps on other views fall
        // through every branch and do nothing.
        if (view ==mBinding.llCache){
            /**
             *
             *  清除缓存图片
             */
            if (TextUtils.isEmpty(mBinding.tvCache.getText())||mBinding.tvCache.getText().equals("0.00MB")){
                // Empty text, or the "0.00MB" string written by clearCache, counts as nothing to
                // clear; any other text goes on to clearCache.
                ToastUtil.showMsg(this, "无需清除");
                return;
            }
           clearCache();
        }else if (view ==mBinding.llVersion){
            // isUnbind is cleared right after bindService rather than on connection, so a second
            // tap before the service connects calls getVersion directly while updateBinder is
            // still null.
            if (isUnbind) {
                Intent service = new Intent(this, UpdateService.class);
                bindService(service, conn, BIND_AUTO_CREATE);
                isUnbind = false;
            } else {
                getVersion();
            }

        }else if(view==mBinding.tvAgreement){
            IntentUtils.startRegisterLegacyH5Act(this);
        }else if (view ==mBinding.tvPolicy){
            IntentUtils.startPrivacyH5Act(this);
        }else if (view ==mBinding.tvUnsubscribe){
            startActivity(new Intent(this,LogOffActivity.class));
        }
    }



    @Deprecated
    private void logout() {
         // Asks for confirmation, then resets token and login_state to "-1", clears the saved user
         // and logs in again with the device code. On success it stores the new token, posts
         // LoginEvent and closes the screen; on failure it toasts the server message or the error
         // text.
         new XPopup.Builder(this)
                 .popupWidth(ArmsUtils.dip2px(this,320))
                .asConfirm("", getString(R.string.confirm_logout), getString(R.string.cancel), getString(R.string.confirm),
                        () -> {
                            SharedPreferencesUtil.putString("token", "-1");
                            SharedPreferencesUtil.putString("login_state", "-1");
                            DataHelper.saveDeviceData(this, "login_user", null);
                        String deviceCode = DeviceUtil.getDeviceIdByReflect(App.getInstance());

                            RetrofitManager.getInstance().getApiService(this)
                                    .loginBySn(deviceCode)
                                    .compose(RxScheduler.Flo_io_main())
                                    .as(AutoDispose.autoDisposable(
                                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                                    .subscribe(loginBeanBaseObjectBean -> {
                                        if (loginBeanBaseObjectBean.isSuccess()){
                                            SharedPreferencesUtil.putString("token", loginBeanBaseObjectBean.getResult().getToken());
                                            EventBus.getDefault().post(new LoginEvent(loginBeanBaseObjectBean.getResult()));
                                            ToastUtil.showMsg(this,R.string.logout_success);
                                            finish();
                                        }else{
                                            ToastUtil.showMsg(this, loginBeanBaseObjectBean.getMessage());
                                        }
                                    }, throwable -> ToastUtil.showMsg(this, throwable.getLocalizedMessage()));

                        }, null,false).show();
    }
    /**
     * 获取版本信息
     */
    private void getVersion() {
        // Sends the current version code as a string plus the platform "android". Nothing happens
        // when the response is null, unsuccessful or reports no update. Errors show their
        // localized message, and AutoDispose drops the subscription at ON_DESTROY.
        RetrofitManager.getInstance().getApiService(this).getVersion(DeviceUtils.getVersionCode(this)+"","android")
                .compose(RxScheduler.Flo_io_main())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    if (entity != null && entity.isSuccess()) {
                        if (entity.getResult().isNeedUpdate()) {
                            executeUpdate(entity.getResult());
                        }
                    }

                }, throwable -> ToastUtil.showMsg(this, throwable.getLocalizedMessage()));
    }
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; executeUpdate and the
     * dialog's update button both check it.
     */
    private UpdateService.UpdateBinder updateBinder;
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            updateBinder = (UpdateService.UpdateBinder) service;
            // Runs the version check only once the binder exists, so the update button of a dialog
            // shown from this path can reach the service.
            getVersion();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            updateBinder = null;
        }
    };

    /**
     * True until the first tap on the version row binds the service; onDestroy unbinds only when
     * it is false.
     */
    private boolean isUnbind = true;
    /**
     * Holds the force flag of the last version shown, which is also passed to the dialog.
     */
    private boolean isForce = false;
    /**
     * apk下载进度监听
     */
    private final UpdateService.UpdateListener updateListener = new UpdateService.UpdateListener() {

        @Override
        public void onStart() {
            // Switches the dialog to its progress layout and makes it impossible to dismiss by
            // touch or back while the download runs, posted to the UI thread.
            runOnUiThread(() -> {
                mUpdateDialog.setLlProgress();
                mUpdateDialog.setCanceledOnTouchOutside(false);
                mUpdateDialog.setCancelable(false);
            });
        }

        @Override
        public void onProgress(ProgressInfo progressInfo) {
            // Forwards the percent from ProgressInfo to the dialog as is.
            mUpdateDialog.setProgress(progressInfo.getPercent());
        }

        @Override
        public void onAbort() {
            mUpdateDialog.dismiss();
        }

        @Override
        public void onSuccess() {
            mUpdateDialog.dismiss();
        }

        @Override
        public void onFailure(String message) {
            // The dialog is dismissed and the message toasted only if a dialog was created; the
            // generic network snackbar is shown either way.
            if (mUpdateDialog != null) {
                mUpdateDialog.dismiss();
                ToastUtil.showMsg(SettingActivity.this,message);
            }
            ArmsUtils.snackbarText("网络连接错误");
        }

    };
    /**
     * 更新提示框
     */
    private void executeUpdate(VersionEntity bean) {
        //判断是否需要强制下载(忽略按钮)
        UpdateService.LoadApkUrl = bean.getUrl();
        // The download URL is stored before this check, so a running download keeps its existing
        // dialog and progress, which is reshown rather than replaced.
        if (updateBinder != null && updateBinder.isUpdating() && mUpdateDialog != null) {
            mUpdateDialog.show();
            return;
        }
        mUpdateDialog = new AppUpdateDialog(this, R.style.common_dialog);
        // Uses a fallback text when the description is empty and strips every "<br>" tag from it.
        String desc = TextUtils.isEmpty(bean.getVersionDes()) ? "版本更新暂无说明" : bean.getVersionDes();
        desc = desc.replace("<br>", "");
        mUpdateDialog.setUpdateText(desc);
        isForce = bean.isForceUpdate();

        mUpdateDialog.setForceUpdate(this, isForce);
        // Depends on updateBinder, which is null before the service connects and after it
        // disconnects; a tap then does nothing.
        mUpdateDialog.setOnUpdate(v -> {
            if (updateBinder != null) {
                updateBinder.update(updateListener);
            }
        });

        // The dialog is shown for both forced and optional updates; setForceUpdate alone receives
        // the difference.
        mUpdateDialog.show();
    }
}
