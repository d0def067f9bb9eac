/*
 * Main tab host with three bottom-navigation tabs: the home, careful and my fragments. It recolors
 * the bar between a black home style and a white normal style and drives the app update flow.
 * initView registers on EventBus, binds UpdateService so the binder arrives through conn, and asks
 * the presenter for the version. onSuccess opens AppUpdateDialog; its update button hands
 * updateListener to the binder, and the listener's callbacks drive the dialog's progress.
 * onDestroy unregisters and unbinds, and back must be pressed twice within two seconds to leave.
 */
package com.taltevio.video.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityMainNewBinding;
import com.taltevio.video.entity.VersionEntity;
import com.taltevio.video.event.HomeStarEvent;
import com.taltevio.video.event.ResetEvent;
import com.taltevio.video.event.TabEvent;
import com.taltevio.video.event.UpdateEvent;
import com.taltevio.video.mvp.contract.MainNewContract;
import com.taltevio.video.mvp.presenter.MainNewPresenter;
import com.taltevio.video.progressmanager.AppUpdateDialog;
import com.taltevio.video.progressmanager.body.ProgressInfo;
import com.taltevio.video.service.UpdateService;
import com.taltevio.video.ui.fragment.CarefulFragment;
import com.taltevio.video.ui.fragment.HomeFragment;
import com.taltevio.video.ui.fragment.MyFragment;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNewActivity extends BaseMvpActivity<MainNewPresenter> implements MainNewContract.View {

    ActivityMainNewBinding mBinding;
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityMainNewBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        // The isRegistered guard prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mPresenter = new MainNewPresenter(this);
        mPresenter.attachView(this);


        Intent intent = new Intent(this, UpdateService.class);
        // BIND_AUTO_CREATE creates the service if needed; binding completes asynchronously, so
        // updateBinder stays null until onServiceConnected runs.
        bindService(intent, conn, BIND_AUTO_CREATE);
        // The automatic update check on start; onSuccess stores update_state and shows the dialog.
        mPresenter.getVersion();


        // Index 0 must be the home fragment: the page listener, onTabChange and onCollect all
        // treat position 0 as home.
        fragments.add(HomeFragment.newInstance());
        fragments.add(CarefulFragment.newInstance());
        fragments.add(MyFragment.newInstance());

        // Titles from R.array.main_tab are paired with the fragments by index.
        String[] title = getResources().getStringArray(R.array.main_tab);

        mBinding.navigationBar.titleItems(title)
                .iconSize(0.f)
                .centerAsFragment(true)
                .normalTextColor(Color.parseColor("#999999"))
                .selectTextColor(Color.parseColor("#ffffff"))
                .tabTextSize(16)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .navigationBackground(Color.BLACK)
                .smoothScroll(false)
                .canScroll(false)
                .navigationHeight(55)
                .lineColor(Color.parseColor("#F6F6F6"))
                .lineHeight(0).build();

        mBinding.navigationBar.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // current_position defaults to 1. The black home style applies only when page 0 is
                // selected and the stored value is 1; page 0 with a stored 0 gets the white normal
                // style.
                int pos = SharedPreferencesUtil.getInteger("current_position",1);
                if(position == 0 && pos == 1) {
                    Log.i("TAG", "onPageSelected:  pos");
                    setHome();
                } else {
                    setNormal();
                    Log.i("TAG", "onPageSelected:  pos");
                }

                if(position == 0) {
                    // ResetEvent(true) is posted each time the first tab becomes selected.
                    EventBus.getDefault().post(new ResetEvent(true));
                }

                // setHome and setNormal only change colors; refreshUi applies them to the tabs.
                mBinding.navigationBar.refreshUi();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * setHome uses white selected text on black; setNormal below uses #333333 on white.
     */
    private void setHome() {
        mBinding.navigationBar.selectTextColor(Color.parseColor("#ffffff"));
        mBinding.navigationBar.getNavigationLayout().setBackgroundColor(Color.BLACK);
    }

    private void setNormal(){
        mBinding.navigationBar.selectTextColor(Color.parseColor("#333333"));
        mBinding.navigationBar.getNavigationLayout().setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // fitsSystemWindows(true) keeps content below a black status bar, and
        // statusBarDarkFont(false) gives light status icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black)
                .statusBarDarkFont(false,0.2f).navigationBarEnable(true).init();

    }

    /**
     * Time of the back press that last showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long firstTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10,000 ms after one at 8,500 ms gives 1,500 ≤ 2000 and exits; a
            // press at 11,000 ms gives 2,500 > 2000, so it shows the toast again and restarts the
            // window.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {

                // Both branches return true, so the default back handling never runs for the back
                // key.
                moveTaskToBack(true);
                AppManager.getAppManager().killAll();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // initView always binds, so the connection is released whether or not it connected.
        unbindService(conn);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(TabEvent event) {
        if(event!=null) {
            int pos = SharedPreferencesUtil.getInteger("current_position",1);
            // Applies the same rule as onPageSelected to the current page, so a TabEvent recolors
            // the bar without a page change.
            if(mBinding.navigationBar.getViewPager().getCurrentItem() == 0 && pos == 1) {
                setHome();
            } else {
                setNormal();
            }
            mBinding.navigationBar.refreshUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollect(HomeStarEvent event) {
        if(event!=null) {
            // Switches to the home tab; when that changes the page, onPageSelected applies the
            // style and posts ResetEvent.
            mBinding.navigationBar.getViewPager().setCurrentItem(0);
        }
    }

    @Override
    public void onSuccess(VersionEntity updateBean) {

        // Stored as the string "true" or "false" before any dialog is shown.
        DataHelper.setStringSF(this,"update_state",updateBean.isNeedUpdate()?"true":"false");

        if (updateBean.isNeedUpdate()) {
            executeUpdate(updateBean);
        }
    }

    private void executeUpdate(final VersionEntity updateBean) {

        EventBus.getDefault().post(new UpdateEvent());

        // Set on UpdateService's static field before the binder's update can be called from the
        // dialog.
        UpdateService.LoadApkUrl = updateBean.getUrl();

        // If a download is already running and a dialog exists, that dialog is shown again rather
        // than replaced, so the listener keeps updating the same instance; otherwise a new dialog
        // is built.
        if (updateBinder != null && updateBinder.isUpdating()) {
            if (mUpdateDialog != null) {
                mUpdateDialog.show();
                return;
            }
        }
        mUpdateDialog = new AppUpdateDialog(this,R.style.common_dialog);
        // A null or empty description is replaced by a default text. "<br>" tags are removed, not
        // turned into line breaks, so "A<br>B" becomes "AB".
        String des = TextUtils.isEmpty(updateBean.getVersionDes())?"版本更新暂无说明":updateBean.getVersionDes();

        des = des.replace("<br>","");

        mUpdateDialog.setUpdateText(des);
        // The assignment inside the call also records the force flag in isForce.
        mUpdateDialog.setForceUpdate(this,isForce = updateBean.isForceUpdate());
        mUpdateDialog.setOnUpdate(v -> {
            // updateBinder is null before the service connects and after it disconnects; a tap
            // then does nothing.
            if (updateBinder != null) {
                updateBinder.update(updateListener);
            }
        });
        mUpdateDialog.show();
    }



    /**
     * Set by conn when the service connects and cleared to null when it disconnects.
     */
    private UpdateService.UpdateBinder updateBinder;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 当建立连接时回调该方法
            updateBinder = (UpdateService.UpdateBinder) service;
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 当断开连接时回调该方法
            updateBinder = null;
        }
    };

    private AppUpdateDialog mUpdateDialog;
    private boolean isForce = false;

    /**
     * onStart, onProgress and onAbort post their dialog updates to the UI thread with
     * runOnUiThread. onStart switches the dialog to progress mode and makes it impossible to
     * dismiss by touching outside or pressing back.
     */
    private UpdateService.UpdateListener updateListener = new UpdateService.UpdateListener() {
        @Override
        public void onStart() {

            runOnUiThread(()->{
                mUpdateDialog.setLlProgress();
                mUpdateDialog.setCanceledOnTouchOutside(false);
                mUpdateDialog.setCancelable(false);
            });

        }

        @Override
        public void onProgress(ProgressInfo progressInfo) {
            runOnUiThread(()->{
                // Passes the percent from ProgressInfo straight to the dialog.
                mUpdateDialog.setProgress(progressInfo.getPercent());
            });
        }

        @Override
        public void onAbort() {
            runOnUiThread(()->{
                mUpdateDialog.setTitle("更新已暂停") ;
            });

        }

        @Override
        public void onSuccess() {
            mUpdateDialog.dismiss();
        }

        @Override
        public void onFailure(String msg) {
            // The dialog is dismissed and the message shown only when a dialog exists; the "error"
            // snackbar shows in either case.
            if (mUpdateDialog != null) {
                mUpdateDialog.dismiss();
                ToastUtil.showMsg(MainNewActivity.this,msg);
            }
            ArmsUtils.snackbarText("error");
        }
    };
}
