package com.taltevio.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.taltevio.common.tool.LoadingDialogUtils;
import com.taltevio.common.tool.LogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * MVP fragment: the view comes from onCreateViewBinding and initView runs once per created view,
 * so it can run more than once for the same instance. onVisible/onInvisible come from
 * ImmersionFragment.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends ImmersionFragment implements BaseView {

    protected P mPresenter;
    /**
     * Replaced on every onCreateView, so it always belongs to the current view.
     */
    private ViewBinding mViewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout params; the root is returned for the fragment to
        // add.
        mViewBinding = onCreateViewBinding(inflater, container);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and once per created view, so initView must tolerate
        // repeated calls.
        initView(mViewBinding);
    }

    /**
     * 创建ViewBinding（不添加到container）
     */
    protected abstract ViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 初始化视图
     */
    protected abstract void initView(ViewBinding binding);

    /**
     * Detached when the fragment is destroyed, not when its view is, so the presenter stays
     * attached while the view is gone in the back stack.
     */
    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, and a finishing activity cannot show a new window.
        if (activity != null && !activity.isFinishing()) {
            LoadingDialogUtils.showProgress(activity, "加载中...");
        }
    }

    @Override
    public void hideLoading() {
        // Closes the shared dialog, whichever screen opened it.
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onError(String tag, Throwable throwable) {
        LogUtil.d(tag + " 请求失败==》" + throwable);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Tied to the fragment lifecycle, not the view lifecycle, so requests run until the
        // fragment itself is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
