/*
 * Supports the diamond exchange screen. It loads the user's info and the list of exchange options,
 * then submits an exchange by option id. Every call goes through the API service that
 * RetrofitManager returns for the stored Context.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.DiamondExchangeContract;

import io.reactivex.Flowable;

public class DiamondExchangeModel implements DiamondExchangeContract.Model {
    private Context mContext;
    public DiamondExchangeModel(Context mContext) {
        this.mContext=mContext;
    }

    /**
     * This is the same getUserInfo call found in MyModel, DiamondRecoveryModel and RecordsModel,
     * so a change to that endpoint affects all four.
     */
    @Override
    public Flowable<BaseObjectBean<UserInfoBean>> getUserInfo() {
        return RetrofitManager.getInstance().getApiService(mContext).getUserInfo();
    }

    @Override
    public Flowable<BaseArrayBean<WelfareBean.ExchangeBean>> getExchangeConfig() {
        return RetrofitManager.getInstance().getApiService(mContext).getExchangeConfig();
    }

    /**
     * Sends only the id string; no balance check happens here.
     */
    @Override
    public Flowable<NullableResponse> scoreExchange(String id) {
        return RetrofitManager.getInstance().getApiService(mContext).scoreExchange(id);
    }
}
