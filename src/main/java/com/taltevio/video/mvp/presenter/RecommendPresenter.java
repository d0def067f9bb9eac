/*
 * Drives the recommendation feed through RecommendModel: getRecommend loads a page, pickLike and
 * collectPlayLet toggle like and collect states, saveHistory records a view time and unlockPlaylet
 * unlocks episodes. Every method returns early when no view is attached and toasts the server
 * message on an unsuccessful response; all but saveHistory show loading first and hide it after
 * success, failure or error. Errors are reported under feed-specific tags, except unlockPlaylet,
 * which uses the same tag as PlayPresenter's unlock.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.RecommendContract;
import com.taltevio.video.mvp.model.RecommendModel;

public class RecommendPresenter extends BasePresenter<RecommendContract.View> implements RecommendContract.Presenter {

    /**
     * Needed only to show toasts for unsuccessful responses.
     */
    private Context mContext;

    private RecommendContract.Model mModel;

    public RecommendPresenter(Context context) {
        this.mContext = context;
        mModel = new RecommendModel(context);
    }

    @Override
    public void getRecommend(int page, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // page and pageSize pass straight to the model; no bounds are checked here.
        mModel.getRecommend(page, pageSize).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // The full response is handed over rather than its result, unlike the like
                        // and collect callbacks, which carry nothing.
                        mView.onSuccess(bean);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("首页-推荐", e);
                    mView.hideLoading();
                });
    }

    /**
     * 喜爱
     *
     * @param playletEpisodeId
     * @param cancel
     */
    @Override
    public void pickLike(String playletEpisodeId, boolean cancel) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The view learns only that the call succeeded, not whether it was a like or an unlike, so
        // it must keep the cancel value itself.
        mModel.pickLike(playletEpisodeId, cancel).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.successLike();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("首页-推荐-喜欢", e);
                    mView.hideLoading();
                });
    }

    /**
     * 收藏
     *
     * @param playletId
     * @param cancel
     */
    @Override
    public void collectPlayLet(String playletId, boolean cancel) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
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
                    mView.onError("首页-推荐-收藏", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void saveHistory(String playletId, String playletEpisodeId, String viewTime) {
        if (!isViewAttached()) {
            return;
        }
        // Runs without the loading indicator; an unsuccessful save still toasts its message.
        mModel.saveHistory(playletId, playletEpisodeId, viewTime).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.successPlay();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                }, e -> mView.onError("推荐-播放", e));
    }

    @Override
    public void unlockPlaylet(String ids, String unlockReason) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // ids is sent to the model as a single string alongside the reason.
        mModel.unlockPlaylet(ids, unlockReason).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.successUnLock();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("播放-解锁", e);
                    mView.hideLoading();
                });
    }
}
