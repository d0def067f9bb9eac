/*
 * Gives the welfare screen's presenter three server calls: user info, a score update and a
 * withdrawal note. Each returns a Flowable taken straight from the API service that
 * RetrofitManager's shared instance builds from the stored context. Nothing is cached or
 * transformed, and no scheduling or subscription happens in this class.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.WelfareContract;

import io.reactivex.Flowable;

public class WelfareModel implements WelfareContract.Model {
    /**
     * Kept only to hand to getApiService on each call.
     */
    private Context mContext;

    public WelfareModel(Context context) {
        mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<UserInfoBean>> getUserInfo() {
        return RetrofitManager.getInstance().getApiService(mContext).getUserInfo();
    }

    @Override
    public Flowable<NullableResponse> updateScore(String errMsg) {
        // The error message goes to the server as a string unchanged; no parsing or check
        // happens here.
        return RetrofitManager.getInstance().getApiService(mContext).updateScore(errMsg);
    }

    @Override
    public Flowable<BaseObjectBean<String>> getWithdrawalNote() {
        return RetrofitManager.getInstance().getApiService(mContext).getWithdrawalNote();
    }
}
