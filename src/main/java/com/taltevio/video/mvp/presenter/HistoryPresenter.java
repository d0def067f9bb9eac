/*
 * Drives the watch-history screen: getHistoryList fetches a page of history and collectPlayLet
 * follows or unfollows a playlet, each through the HistoryModel created from the constructor's
 * Context. Both return silently when no view is attached, show loading before the request and hide
 * it on every outcome, forwarding success to the view and toasting the server message otherwise.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.HistoryContract;
import com.taltevio.video.mvp.model.HistoryModel;

public class HistoryPresenter extends BasePresenter<HistoryContract.View> implements HistoryContract.Presenter {

    /**
     * Used only to show toast messages for unsuccessful responses.
     */
    private Context mContext;

    private HistoryContract.Model mModel;

    public HistoryPresenter(Context context) {
        this.mContext = context;
        mModel = new HistoryModel(context);
    }

    @Override
    public void getHistoryList(int page, int pageSize) {
        // Skips the request with no callback at all when the view is detached.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getHistoryList(page, pageSize).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // The whole response object goes to the view, not just its result.
                        mView.onSuccess(bean);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("历史记录", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void collectPlayLet(String playletId, boolean cancel) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // cancel is forwarded unchanged to the model; on success the view only gets successCollect
        // with no payload, so it cannot tell a follow from an unfollow.
        mModel.collectPlayLet(playletId, cancel).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.successCollect();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("历史记录-追剧", e);
                    mView.hideLoading();
                });
    }
}
