package com.taltevio.common.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base activity: asks the subclass for its binding once, shows it, then calls initView and,
 * unless the screen set the status bar itself, initImmersionBar.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Assigned in onCreate before initView, so it is null only before onCreate.
     */
    protected VB mViewBinding;
    /**
     * Set by screens that configure the status bar themselves in initView.
     */
    private boolean mChangerImmersionBar = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewBinding inflates (and the subclass keeps) the binding, so it is called only once.
        mViewBinding = getViewBinding();
        setContentView(mViewBinding.getRoot());
        // initView runs after setContentView, so the views are attached;
        // setChangerImmersionBar(true) must be called here or earlier to skip the default bar.
        initView();
        if (!mChangerImmersionBar) {
            initImmersionBar();
        }
    }

    /**
     * 获取ViewBinding
     */
    public abstract VB getViewBinding();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 默认状态栏：白底黑字
     */
    protected void initImmersionBar() {
        // fitsSystemWindows keeps the content below the status bar; 0.2f is the darkening
        // ImmersionBar applies where dark status-bar text is not supported.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * true: the screen sets up the status bar itself and the default initImmersionBar is skipped.
     */
    public void setChangerImmersionBar(boolean changer) {
        this.mChangerImmersionBar = changer;
    }
}
