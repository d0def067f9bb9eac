/*
 * A single-method callback run when a load-more action is triggered.
 */
package com.taltevio.video.ui.view;

public interface ILoadMoreListener {
    /**
     * 上拉加载触发
     */
    void onLoadMore();
}
