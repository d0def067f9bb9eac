/*
 * Supplies the theater listing and the collect toggle for CarefulContract.Model. Each call
 * forwards to the API service that RetrofitManager returns for the stored Context.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.AllBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.CarefulContract;

import io.reactivex.Flowable;

public class CarefulModel implements CarefulContract.Model {
    private Context mContext;
    public CarefulModel(Context mContext) {
        this.mContext=mContext;
    }


    @Override
    public Flowable<BaseObjectBean<AllBean>> theaterAll() {
        return RetrofitManager.getInstance().getApiService(mContext).theaterAll();
    }

    /**
     * Passes the delete flag straight to collect, so this one method both adds and removes a
     * collection entry.
     */
    @Override
    public Flowable<NullableResponse> collectPlayLet(String playletId, boolean delete) {
        return RetrofitManager.getInstance().getApiService(mContext).collect(playletId,delete);
    }
}
