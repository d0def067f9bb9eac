/*
 * Backs the playback screen. It loads episode names and pages of episode play data, toggles likes
 * and collection, saves watch history, and unlocks episodes. Each call gets the API service from
 * RetrofitManager with the stored Context and returns that Flowable unchanged. Call order, such as
 * unlocking before playing, is not enforced here and is left to the caller.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.PlayBean;
import com.taltevio.video.entity.TagBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.PlayContract;

import io.reactivex.Flowable;

public class PlayModel implements PlayContract.Model {
    private Context mContext;
    public PlayModel(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Takes only the playlet id; unlike getListPlayletEpisode, no page is passed.
     */
    @Override
    public Flowable<BaseArrayBean<TagBean>> getListEpisodeNames(String id) {
        return RetrofitManager.getInstance().getApiService(mContext).getListEpisodeNames(id);
    }

    @Override
    public Flowable<BaseObjectBean<PlayBean>> getListPlayletEpisode(String id, String pageNo) {
        // pageNo picks which page of episode play data is loaded.
        return RetrofitManager.getInstance().getApiService(mContext).getListPlayletEpisode(id, pageNo);
    }

    /**
     * The delete flag goes straight to pickLike; RecommendModel makes the same call with the same
     * meaning for the flag.
     */
    @Override
    public Flowable<NullableResponse> pickLike(String playletEpisodeId, boolean delete) {
        return RetrofitManager.getInstance().getApiService(mContext).pickLike(playletEpisodeId, delete);
    }

    /**
     * Likes are keyed by episode id, but collection is keyed by playlet id. Passing an episode id
     * here would compile, since both are Strings.
     */
    @Override
    public Flowable<NullableResponse> collectPlayLet(String playletId, boolean delete) {
        return RetrofitManager.getInstance().getApiService(mContext).collect(playletId, delete);
    }

    /**
     * Uses the same endpoint and argument order as RecommendModel.saveHistory.
     */
    @Override
    public Flowable<NullableResponse> saveHistory(String playletId, String playletEpisodeId, String viewTime) {
        // All three history fields are strings and go in item, episode, view time order.
        return RetrofitManager.getInstance().getApiService(mContext).saveHistory(playletId, playletEpisodeId, viewTime);
    }

    @Override
    public Flowable<NullableResponse> unlockPlaylet(String episodeId, String unlockReason) {
        // Unlock sends the episode id and the unlock reason string, unchanged.
        return RetrofitManager.getInstance().getApiService(mContext).unlockPlaylet(episodeId, unlockReason);
    }
}
