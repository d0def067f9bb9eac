/*
 * Drives diamond exchange: it fetches the user's info and the exchange options, then submits an
 * exchange by id. Each call subscribes to the model's Flowable through Flo_io_main() and
 * bindAutoDispose(), with no attachment check or loading indicator. Successful replies go to
 * dedicated view callbacks, and failed ones are toasted. The exchange call also reports failure to
 * the view through scoreExchangeFail.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.DiamondExchangeContract;
import com.taltevio.video.mvp.model.DiamondExchangeModel;

public class DiamondExchangePresenter extends BasePresenter<DiamondExchangeContract.View> implements DiamondExchangeContract.Presenter {

    /**
     * Context for every toast in this class.
     */
    private Context mContext;
    private DiamondExchangeContract.Model mModel;

    public DiamondExchangePresenter(Context context) {
        mContext = context;
        mModel = new DiamondExchangeModel(context);
    }

    @Override
    public void getUserInfo() {
        // getUserInfo and getExchangeConfig do not wait for each other, so nothing here orders
        // their replies.
        mModel.getUserInfo()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("历史记录", e));
    }

    @Override
    public void getExchangeConfig() {
        mModel.getExchangeConfig()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.getExchangeConfigSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("历史记录", e));
    }

    @Override
    public void scoreExchange(String exchangeId) {
        // exchangeId is passed through unchanged. Success only reports that the exchange went
        // through, with no payload or toast.
        mModel.scoreExchange(exchangeId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.scoreExchangeSuccess();
                    } else {
                        // On failure the view is told before the toast so it can restore its
                        // controls; a network error restores them too before going to onError.
                        mView.scoreExchangeFail();
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                }, e -> {
                    mView.scoreExchangeFail();
                    mView.onError("历史记录", e);
                });
    }

}
