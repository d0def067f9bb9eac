package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.RecommendBean;

import io.reactivex.Flowable;

/**
 * 推荐
 */
public interface RecommendContract {

    interface Model {
        /**
         * int page numbers here, unlike the string pageNo in EpisodesContract.
         */
        Flowable<BasePageBean<RecommendBean>> getRecommend(int page, int size);

        Flowable<NullableResponse> pickLike(String playletEpisodeId, boolean cancel);

        Flowable<NullableResponse> collectPlayLet(String playletId, boolean cancel);

        Flowable<NullableResponse> saveHistory(String playletId, String playletEpisodeId, String viewTime);

        /**
         * Like, collect, history and unlock match PlayContract's calls, so the feed and the player
         * send the same request shapes.
         */
        Flowable<NullableResponse> unlockPlaylet(String episodeId, String unlockReason);
    }

    interface View extends BaseView {
        void onSuccess(BasePageBean<RecommendBean> data);

        void successLike();

        void successCollect();

        void successPlay();

        void successUnLock();
    }

    interface Presenter {
        void getRecommend(int page, int pageSize);

        void pickLike(String playletEpisodeId, boolean cancel);

        void collectPlayLet(String playletId, boolean cancel);

        void saveHistory(String playletId, String playletEpisodeId, String viewTime);

        void unlockPlaylet(String ids, String unlockReason);
    }
}
