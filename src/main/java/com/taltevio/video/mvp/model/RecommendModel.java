/*
 * Backs the recommendation feed. It loads pages of recommendations and makes the same like,
 * collect, history and unlock calls as PlayModel. Every method forwards to the API service that
 * RetrofitManager returns for the stored Context and adds nothing to the result.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.RecommendBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.RecommendContract;

import io.reactivex.Flowable;

public class RecommendModel implements RecommendContract.Model {
    private Context mContext;
    public RecommendModel(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Forwards page and size unchanged, with no range check.
     */
    @Override
    public Flowable<BasePageBean<RecommendBean>> getRecommend(int page, int size) {
        return RetrofitManager.getInstance().getApiService(mContext).getRecommend(page, size);
    }

    /**
     * The cancel flag goes straight to pickLike, so true and false keep whatever meaning the
     * endpoint gives them.
     */
    @Override
    public Flowable<NullableResponse> pickLike(String playletEpisodeId,boolean cancel) {
        return RetrofitManager.getInstance().getApiService(mContext).pickLike(playletEpisodeId, cancel);
    }

    @Override
    public Flowable<NullableResponse> collectPlayLet(String playletId,boolean cancel) {
        return RetrofitManager.getInstance().getApiService(mContext).collect(playletId, cancel);
    }

    /**
     * All three arguments are Strings, including viewTime. A swapped argument would compile and be
     * sent in the wrong field.
     */
    @Override
    public Flowable<NullableResponse> saveHistory(String playletId, String playletEpisodeId, String viewTime) {
        return RetrofitManager.getInstance().getApiService(mContext).saveHistory(playletId, playletEpisodeId, viewTime);
    }

    /**
     * Matches PlayModel.unlockPlaylet apart from the parameter name.
     */
    @Override
    public Flowable<NullableResponse> unlockPlaylet(String episodeId, String reason) {
        return RetrofitManager.getInstance().getApiService(mContext).unlockPlaylet(episodeId, reason);
    }

}
