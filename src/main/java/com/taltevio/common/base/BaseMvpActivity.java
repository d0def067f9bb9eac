package com.taltevio.common.base;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.taltevio.common.tool.LoadingDialogUtils;
import com.taltevio.common.tool.LogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * MVP activity: subclasses create and attach mPresenter in initView; it is detached on destroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity<ViewBinding> implements BaseView {

    /**
     * May stay null when a screen has no presenter; onDestroy checks for that.
     */
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so isViewAttached is already false for any callback
        // that still arrives.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The dialog is shared, so this replaces any loading dialog that is still showing.
        LoadingDialogUtils.showProgress(this, "加载中...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onError(String tag, Throwable throwable) {
        LogUtil.d(tag + " 请求失败==》" + throwable);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Matches the presenter detach: subscriptions end at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
