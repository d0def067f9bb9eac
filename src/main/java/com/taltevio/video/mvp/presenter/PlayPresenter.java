/*
 * Backs the playback screen with six PlayModel requests: episode tag names, a page of episodes,
 * liking an episode, collecting a playlet, saving watch history and unlocking episodes. Each
 * returns silently when no view is attached, toasts the server message on an unsuccessful response
 * and reports transport errors to onError with its own tag. getListPlayletEpisode, pickLike,
 * collectPlayLet and unlockPlaylet show loading first and hide it in both subscribe branches,
 * while getListEpisodeNames and saveHistory run without any indicator.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.PlayContract;
import com.taltevio.video.mvp.model.PlayModel;

public class PlayPresenter extends BasePresenter<PlayContract.View> implements PlayContract.Presenter {

    /**
     * Used for toasting server messages on unsuccessful responses.
     */
    private Context mContext;

    /**
     * Built once in the constructor and shared by every request method.
     */
    private PlayContract.Model mModel;

    public PlayPresenter(Context context) {
        this.mContext = context;
        mModel = new PlayModel(context);
    }

    @Override
    public void getListEpisodeNames(String playletId) {
        if (!isViewAttached()) {
            return;
        }
        // There is no showLoading and hideLoading pair here, so this request never toggles the
        // indicator; only a successful result reaches successTag.
        mModel.getListEpisodeNames(playletId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.successTag(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("播放-剧集tag", e));
    }

    @Override
    public void getListPlayletEpisode(String playletId, String pageNo) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // pageNo is passed through as a string exactly as the caller gives it.
        mModel.getListPlayletEpisode(playletId, pageNo).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("播放-剧集列表", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void pickLike(String playletEpisodeId, boolean cancel) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // cancel is forwarded to the model unchanged; successLike carries no flag, so the view has
        // to remember which of the two it asked for.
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
                    mView.onError("播放-喜爱", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void collectPlayLet(String playletId, boolean cancel) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Same pattern as pickLike, with cancel passed through and successCollect carrying no
        // payload.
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
                    mView.onError("播放-收藏", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void saveHistory(String playletId, String playletEpisodeId, String viewTime) {
        if (!isViewAttached()) {
            return;
        }
        // Runs without the loading indicator; an unsuccessful save still toasts, and a success
        // calls successPlay.
        mModel.saveHistory(playletId, playletEpisodeId, viewTime).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.successPlay();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                }, e -> mView.onError("播放-记录", e));
    }

    @Override
    public void unlockPlaylet(String ids, String unlockReason) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // ids is one string handed to the model as is, along with the unlock reason; success is
        // reported through successUnLock.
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
