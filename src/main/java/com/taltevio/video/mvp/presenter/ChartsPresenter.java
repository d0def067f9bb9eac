/*
 * Loads the playlet ranking and sends collect requests from that list, each wrapped in showLoading
 * and hideLoading. Both methods do nothing when the view is detached. Otherwise the model's
 * Flowable passes through Flo_io_main() and bindAutoDispose(). A successful reply reaches the
 * view, a failed reply is toasted, and a thrown error goes to onError with a label.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.ChartsContract;
import com.taltevio.video.mvp.model.ChartsModel;

public class ChartsPresenter extends BasePresenter<ChartsContract.View> implements ChartsContract.Presenter {

    private Context mContext;
    private ChartsContract.Model mModel;

    public ChartsPresenter(Context context) {
        mContext = context;
        mModel = new ChartsModel(context);
    }

    @Override
    public void listPlayletRank() {
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.listPlayletRank()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                    // hideLoading follows the if/else so the indicator clears on both accepted and
                    // rejected replies; the error handler clears it for thrown errors.
                    mView.hideLoading();
                }, e -> {
                    mView.onError("排行榜", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void collectPlayLet(String playletId, boolean cancel) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // cancel is forwarded to the model untouched.
        mModel.collectPlayLet(playletId, cancel)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // successCollect is reported for both values of cancel, and the view is
                        // not told which one was sent.
                        mView.successCollect();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("排行榜-收藏", e);
                    mView.hideLoading();
                });
    }

}
