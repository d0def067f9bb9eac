/*
 * Drives a withdrawal screen: it loads user info, the withdrawal options and the saved accounts,
 * then submits a withdrawal naming one account id and one config id. Every call subscribes to the
 * model's Flowable through Flo_io_main() and bindAutoDispose(), without an attachment check or
 * loading indicator. The three loads report success to separate view callbacks and toast a failed
 * reply. The withdrawal reports both outcomes to the view.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.DiamondRecoveryContract;
import com.taltevio.video.mvp.model.DiamondRecoveryModel;

public class DiamondRecoveryPresenter extends BasePresenter<DiamondRecoveryContract.View> implements DiamondRecoveryContract.Presenter {

    private Context mContext;
    private DiamondRecoveryContract.Model mModel;

    public DiamondRecoveryPresenter(Context context) {
        mContext = context;
        mModel = new DiamondRecoveryModel(context);
    }

    @Override
    public void getUserInfo() {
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
    public void getWithdrawalConfig() {
        mModel.getWithdrawalConfig()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.getWithdrawalConfigSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("历史记录", e));
    }

    @Override
    public void getWithdrawalAccount() {
        // Mirrors getWithdrawalAccount in AccountListPresenter but goes through
        // DiamondRecoveryModel, so this screen gets its account list without that presenter.
        mModel.getWithdrawalAccount()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.getWithdrawalAccountSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("历史记录", e));
    }

    @Override
    public void withdrawal(String accountId, String configId) {
        // Both ids are forwarded unchanged, accountId first and configId second, so swapping the
        // arguments would send the wrong id in each slot.
        mModel.withdrawal(accountId, configId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Unlike scoreExchange in DiamondExchangePresenter, success here also
                        // toasts the server message, so both withdrawalSuccess and the toast
                        // happen.
                        mView.withdrawalSuccess();
                        ToastUtil.showMsg(mContext, response.getMessage());
                    } else {
                        // withdrawalFail is called for a server-side failure and, before onError,
                        // for a network error.
                        mView.withdrawalFail();
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                }, e -> {
                    mView.withdrawalFail();
                    mView.onError("历史记录", e);
                });
    }
}
