/*
 * Loads user info, sends a score update and fetches a withdrawal note through WelfareModel,
 * forwarding each successful result to the view. The three methods share one shape: each
 * subscribes through RxScheduler's transformer and the view's auto-dispose binding. Each toasts
 * the message when isSuccess() is false and passes any error to onError under the same label
 * string. None shows a loading indicator or checks isViewAttached(), so a view must be attached
 * when they are called.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.WelfareContract;
import com.taltevio.video.mvp.model.WelfareModel;

public class WelfarePresenter extends BasePresenter<WelfareContract.View> implements WelfareContract.Presenter {

    private Context mContext;
    private WelfareContract.Model mModel;

    public WelfarePresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel = new WelfareModel(mContext);
    }

    @Override
    public void getUserInfo() {
        mModel.getUserInfo().compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext,bean.getMessage());
                    }
                }, e -> {
                    mView.onError("历史记录",e);
                });
    }

    @Override
    public void updateScore(String errMsg) {
        mModel.updateScore(errMsg).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.updateScoreSuccess();
                    } else {
                        ToastUtil.showMsg(mContext,bean.getMessage());
                    }
                }, e -> {
                    mView.onError("历史记录",e);
                });
    }

    @Override
    public void getWithdrawalNote() {
        // The note arrives as getResult() and is passed straight to getWithdrawalNoteSuccess.
        mModel.getWithdrawalNote().compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.getWithdrawalNoteSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext,bean.getMessage());
                    }
                }, e -> {
                    mView.onError("历史记录",e);
                });
    }
}
