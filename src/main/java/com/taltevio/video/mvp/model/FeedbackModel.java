/*
 * Submits user feedback by forwarding a FeedbackBean to the API service that RetrofitManager
 * returns for the stored Context.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.FeedbackBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.FeedbackContract;

import io.reactivex.Flowable;

public class FeedbackModel implements FeedbackContract.Model {
    private Context mContext;
    public FeedbackModel(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * The bean goes out unchanged; no field is checked or filled in here.
     */
    @Override
    public Flowable<NullableResponse> feedback(FeedbackBean bean) {
        return RetrofitManager.getInstance().getApiService(mContext).feedback(bean);
    }
}
