/*
 * Requests removal of the current account through the API service from RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.LogOffContract;

import io.reactivex.Flowable;

public class LogOffModel implements LogOffContract.Model {
    private Context mContext;
    public LogOffModel(Context mContext) {
        this.mContext=mContext;
    }


    /**
     * Takes no arguments, so nothing in this class chooses which account is removed.
     */
    @Override
    public Flowable<NullableResponse> removeAccount() {
        return RetrofitManager.getInstance().getApiService(mContext).removeAccount();
    }
}
