/*
 * Serves the collection list screen: one call loads a page of collected items and one removes an
 * item, both through the API service from RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.StarEntity;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.CollectContract;

import io.reactivex.Flowable;

public class CollectModel implements CollectContract.Model {
    private Context mContext;
    public CollectModel(Context mContext) {
        this.mContext=mContext;
    }

    /**
     * Always sends true as the collect flag, the same value CategoryModel.undoCollectPlayLet uses
     * for removal.
     */
    @Override
    public Flowable<NullableResponse> undoCollectPlayLet(String playletId) {
        return RetrofitManager.getInstance().getApiService(mContext).collect(playletId,true);
    }

    /**
     * Forwards current and size unchanged; any paging arithmetic is left to the caller.
     */
    @Override
    public Flowable<BasePageBean<StarEntity>> getCollectList(int current,int size) {
        return  RetrofitManager.getInstance().getApiService(mContext).getCollectList(current, size);
    }
}
