package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.PlayBean;
import com.taltevio.video.entity.TagBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 播放
 */
public interface PlayContract {

    interface Model {
        /**
         * Episode names come from their own call, separate from the episode list.
         */
        Flowable<BaseArrayBean<TagBean>> getListEpisodeNames(String id);

        Flowable<BaseObjectBean<PlayBean>> getListPlayletEpisode(String id, String pageNo);

        /**
         * delete true removes the like, false adds it.
         */
        Flowable<NullableResponse> pickLike(String playletEpisodeId, boolean delete);

        Flowable<NullableResponse> collectPlayLet(String playletId, boolean delete);

        /**
         * viewTime is sent as a string; its format is not checked here.
         */
        Flowable<NullableResponse> saveHistory(String playletId, String playletEpisodeId, String viewTime);

        Flowable<NullableResponse> unlockPlaylet(String episodeId, String unlockReason);
    }

    interface View extends BaseView {
        void successTag(List<TagBean> tList);

        void onSuccess(PlayBean data);

        void successLike();

        void successCollect();

        void successPlay();

        void successUnLock();
    }

    interface Presenter {
        void getListEpisodeNames(String playletId);

        void getListPlayletEpisode(String playletId, String pageNo);

        void pickLike(String playletEpisodeId, boolean cancel);

        void collectPlayLet(String playletId, boolean cancel);

        void saveHistory(String playletId, String playletEpisodeId, String viewTime);

        /**
         * The parameter is named ids, while the model's unlockPlaylet takes one episodeId; the
         * reason string is passed as given.
         */
        void unlockPlaylet(String ids, String unlockReason);
    }
}
