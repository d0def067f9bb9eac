package com.taltevio.video;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jess.arms.integration.AppManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.video.greenDao.DaoMaster;
import com.taltevio.video.greenDao.DaoSession;
import com.taltevio.video.http.Api;
import com.taltevio.video.mdeia.MediaServiceImpl;
import com.taltevio.video.tool.SharedConstants;
import com.taltevio.video.ui.view.MRefreshHeader;

/**
 * The application: keeps the instance and the greenDAO session, sets up the shared helpers, and
 * starts the drama and ad SDKs only once the user has agreed to the privacy terms.
 */
public class App extends Application {

    private static App instance;
    private DaoSession mDaoSession;

    static {
        // 全局默认下拉刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MRefreshHeader(context));
        // 全局默认上拉加载尾（没有它列表无法上拉加载）
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesUtil.init(this);
        AppManager.getAppManager().init(this);
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "drama.db").getWritableDb()).newSession();
        // 已同意隐私协议时直接初始化SDK，首次启动由SplashActivity在同意后初始化
        if (!SharedPreferencesUtil.getBoolean(SharedConstants.FIRST_LOGIN, true)) {
            initSdk();
        }
    }

    /**
     * Starts the drama SDK and the ad SDK; called after the privacy consent.
     */
    public void initSdk() {
        MediaServiceImpl.Companion.getInstance().init(this);
        TTAdSdk.init(this, new TTAdConfig.Builder().appId(Api.TT_APP_ID).build());
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
