/*
 * Wraps the API service's withdrawal-account calls behind AccountListContract.Model for the
 * account list screen. Every method passes the stored Context to RetrofitManager to get the
 * service, calls one endpoint, and returns that Flowable as is. No mapping, threading or error
 * handling is added here, so the caller handles all of that.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.AccountListContract;

import io.reactivex.Flowable;

public class AccountListModel implements AccountListContract.Model {
    /**
     * Held only so it can be passed to getApiService on each call; it is set once in the
     * constructor and never replaced.
     */
    private Context mContext;
    public AccountListModel(Context mContext) {
        this.mContext=mContext;
    }


    @Override
    public Flowable<BaseArrayBean<WelfareBean.AccountBean>> getWithdrawalAccount() {
        return RetrofitManager.getInstance().getApiService(mContext).getWithdrawalAccount();
    }

    @Override
    public Flowable<NullableResponse> saveWithdrawalAccount(WelfareBean.AccountBean bean) {
        return RetrofitManager.getInstance().getApiService(mContext).saveWithdrawalAccount(bean);
    }

    /**
     * Takes the same AccountBean type as saveWithdrawalAccount, so which endpoint runs depends
     * only on the method called, not on the bean.
     */
    @Override
    public Flowable<NullableResponse> updateWithdrawalAccount(WelfareBean.AccountBean bean) {
        return RetrofitManager.getInstance().getApiService(mContext).updateWithdrawalAccount(bean);
    }

    @Override
    public Flowable<NullableResponse> deleteWithdrawalAccount(String id) {
        return RetrofitManager.getInstance().getApiService(mContext).deleteWithdrawalAccount(id);
    }
}
