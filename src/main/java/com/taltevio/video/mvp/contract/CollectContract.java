package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.StarEntity;

import io.reactivex.Flowable;

/**
 * 我的收藏
 */
public interface CollectContract {

    interface Model {
        Flowable<NullableResponse> undoCollectPlayLet(String playletId);

        /**
         * Page-based: current is the page number and size the rows per page.
         */
        Flowable<BasePageBean<StarEntity>> getCollectList(int current, int size);
    }

    interface View extends BaseView {
        void successUndo();

        void onSuccess(BasePageBean<StarEntity> bean);
    }

    interface Presenter {
        /**
         * Removal only; this contract has no call to add a collection.
         */
        void undoCollectPlayLet(String playletId);

        void getCollectList(int page, int pageSize);
    }
}
