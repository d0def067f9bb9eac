/*
 * Handles phone login in two calls: one requests a verification code for a number, and one logs in
 * with that number and the code. Both go through the API service from RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.LoginBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.LoginContract;

import io.reactivex.Flowable;

public class LoginModel implements LoginContract.Model {
    private Context mContext;
    public LoginModel(Context mContext) {
        this.mContext=mContext;
    }


    @Override
    public Flowable<NullableResponse> sendCode(String phoneNumber) {
        return RetrofitManager.getInstance().getApiService(mContext).sendCode(phoneNumber);
    }

    /**
     * The phone number comes first and the code second. Both are Strings, so swapped arguments
     * would compile unnoticed.
     */
    @Override
    public Flowable<BaseObjectBean<LoginBean>> login(String phoneNumber, String code) {
        return RetrofitManager.getInstance().getApiService(mContext).login(phoneNumber,code);
    }
}
