package com.taltevio.common.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * View side of every MVP contract; the presenters call these on mView around each request.
 */
public interface BaseView {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();

    /**
     * A request failed before any response arrived; tag names the screen or action for the log.
     */
    void onError(String tag, Throwable throwable);

    /**
     * Binds a request to the view's lifecycle, so its callbacks stop once the view is destroyed.
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
