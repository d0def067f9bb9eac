/*
 * Loads the full theater list for a featured screen and sends collect requests for a playlet,
 * wrapping each request in a loading indicator. Both methods return before any work if the view is
 * detached. Otherwise they show loading, subscribe to the model's Flowable through Flo_io_main()
 * and bindAutoDispose(), and hide loading after either a reply or an error. A reply with
 * isSuccess() false is shown as a toast and never reaches the view's success callback.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.CarefulContract;
import com.taltevio.video.mvp.model.CarefulModel;

public class CarefulPresenter extends BasePresenter<CarefulContract.View> implements CarefulContract.Presenter {

    private Context mContext;
    private CarefulContract.Model mModel;

    public CarefulPresenter(Context context) {
        mContext = context;
        mModel = new CarefulModel(context);
    }

    @Override
    public void theaterAll() {
        // Returning here also skips showLoading, so no matching hideLoading is needed.
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.theaterAll()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                    // Placed after the if/else so the indicator clears whether the server accepted
                    // the request or not; the error handler repeats it for thrown errors.
                    mView.hideLoading();
                }, e -> {
                    mView.onError("精选", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void collectPlayLet(String playletId, boolean cancel) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // cancel is passed straight through to the model; the presenter does not use it itself.
        mModel.collectPlayLet(playletId, cancel)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.successCollect();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("精选-收藏", e);
                    mView.hideLoading();
                });
    }

}
