package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.video.entity.PlayBean;

import io.reactivex.Flowable;

/**
 * 剧集列表
 */
public interface EpisodesContract {

    interface Model {
        /**
         * pageNo is a string here, not an int as in the page-based list calls.
         */
        Flowable<BaseObjectBean<PlayBean>> getListPlayletEpisode(String id, String pageNo);
    }

    interface View extends BaseView {
        void onSuccess(PlayBean data);
    }

    interface Presenter {
        void getListPlayletEpisode(String playletId, String pageNo);
    }
}
