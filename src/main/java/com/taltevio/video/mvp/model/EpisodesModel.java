/*
 * Loads one page of a playlet's episode data through the API service from RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.video.entity.PlayBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.EpisodesContract;

import io.reactivex.Flowable;

public class EpisodesModel implements EpisodesContract.Model {
    private Context mContext;
    public EpisodesModel(Context mContext) {
        this.mContext=mContext;
    }

    /**
     * Uses the same endpoint and argument order as PlayModel.getListPlayletEpisode.
     */
    @Override
    public Flowable<BaseObjectBean<PlayBean>> getListPlayletEpisode(String id, String pageNo) {
        // The pageNo string is forwarded as given, with no parsing here.
        return RetrofitManager.getInstance().getApiService(mContext).getListPlayletEpisode(id,pageNo);
    }
}
