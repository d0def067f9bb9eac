/*
 * Loads the user's info and a contact URL for the personal page through the API service from
 * RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.MyContract;

import io.reactivex.Flowable;

public class MyModel implements MyContract.Model {
    private Context mContext;
    public MyModel(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public Flowable<BaseObjectBean<UserInfoBean>> getUserInfo() {
        return RetrofitManager.getInstance().getApiService(mContext).getUserInfo();
    }

    /**
     * The result wraps a bare String, not a structured bean.
     */
    @Override
    public Flowable<BaseObjectBean<String>> getContactUrl() {
        return RetrofitManager.getInstance().getApiService(mContext).getContactUrl();
    }
}
