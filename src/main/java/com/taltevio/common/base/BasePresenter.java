package com.taltevio.common.base;

/**
 * Holds the attached view; it is null before attachView and again after detachView.
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Check isViewAttached before touching mView in async callbacks, since detachView sets it to
     * null.
     */
    protected V mView;

    /**
     * 绑定view，一般在初始化中调用该方法
     */
    public void attachView(V view) {
        // Replaces any view attached before.
        this.mView = view;
    }

    /**
     * 解除绑定view，在页面销毁时调用
     */
    public void detachView() {
        this.mView = null;
    }

    /**
     * View是否绑定
     */
    public boolean isViewAttached() {
        return mView != null;
    }
}
