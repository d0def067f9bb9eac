/*
 * Loads pages of collected items and deletes entries through the API service from RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.StarEntity;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.StarContract;

import io.reactivex.Flowable;

public class StarModel implements StarContract.Model {
    private Context mContext;
    public StarModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Uses the same endpoint as CollectModel.getCollectList.
     */
    @Override
    public Flowable<BasePageBean<StarEntity>> getCollectList(int current,int size) {
        return  RetrofitManager.getInstance().getApiService(mContext).getCollectList(current, size);
    }

    /**
     * Takes the ids as one String and forwards it unchanged, without splitting or checking it.
     */
    @Override
    public Flowable<NullableResponse> deletePlayletav(String ids) {
        return RetrofitManager.getInstance().getApiService(mContext).deletePlayletav(ids);
    }
}
