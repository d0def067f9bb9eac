/*
 * Drives the withdrawal-account list: it loads the saved accounts and saves, updates or deletes
 * one. Each method passes the model's Flowable through RxScheduler.Flo_io_main() and the view's
 * bindAutoDispose() before subscribing. A successful reply calls the matching view callback. A
 * reply whose isSuccess() is false only toasts the server message. A thrown error goes to the
 * view's onError with a label.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.mvp.contract.AccountListContract;
import com.taltevio.video.mvp.model.AccountListModel;

public class AccountListPresenter extends BasePresenter<AccountListContract.View> implements AccountListContract.Presenter {

    /**
     * Used as the toast context when a reply fails; the same context built the model.
     */
    private Context mContext;
    private AccountListContract.Model mModel;

    public AccountListPresenter(Context context) {
        mContext = context;
        mModel = new AccountListModel(context);
    }

    @Override
    public void getWithdrawalAccount() {
        // Only the result payload reaches the view; the wrapper's message is used only when
        // isSuccess() is false.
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
    public void saveWithdrawalAccount(WelfareBean.AccountBean data) {
        // The reply body is not passed on, so the view only learns that the save succeeded.
        mModel.saveWithdrawalAccount(data)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.saveWithdrawalAccountSuccess();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                }, e -> mView.onError("历史记录", e));
    }

    @Override
    public void updateWithdrawalAccount(WelfareBean.AccountBean data) {
        mModel.updateWithdrawalAccount(data)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.updateWithdrawalAccountSuccess();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                }, e -> mView.onError("历史记录", e));
    }

    @Override
    public void deleteWithdrawalAccount(String accountId) {
        // The account is identified only by its id string, passed unchanged to the model; as with
        // save and update, the reply becomes either a success signal or a toast.
        mModel.deleteWithdrawalAccount(accountId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.deleteWithdrawalAccountSuccess();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                }, e -> mView.onError("历史记录", e));
    }

}
