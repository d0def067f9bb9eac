/*
 * Backs the diamond withdrawal screen. It can load the user's info, the withdrawal options and the
 * saved withdrawal accounts, and it can submit a withdrawal. All calls go through the API service
 * that RetrofitManager returns for the stored Context.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.DiamondRecoveryContract;

import io.reactivex.Flowable;

public class DiamondRecoveryModel implements DiamondRecoveryContract.Model {
    private Context mContext;
    public DiamondRecoveryModel(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public Flowable<BaseObjectBean<UserInfoBean>> getUserInfo() {
        return RetrofitManager.getInstance().getApiService(mContext).getUserInfo();
    }

    @Override
    public Flowable<BaseArrayBean<WelfareBean.RecoveryBean>> getWithdrawalConfig() {
        return RetrofitManager.getInstance().getApiService(mContext).getWithdrawalConfig();
    }

    /**
     * Uses the same endpoint as AccountListModel.getWithdrawalAccount, so both screens read the
     * same account list.
     */
    @Override
    public Flowable<BaseArrayBean<WelfareBean.AccountBean>> getWithdrawalAccount() {
        return RetrofitManager.getInstance().getApiService(mContext).getWithdrawalAccount();
    }

    /**
     * The account id comes first and the option id second. Both are Strings, so swapped arguments
     * would still compile and be sent in the wrong slots.
     */
    @Override
    public Flowable<NullableResponse> withdrawal(String accountId, String id) {
        return RetrofitManager.getInstance().getApiService(mContext).withdrawal(accountId,id);
    }
}
