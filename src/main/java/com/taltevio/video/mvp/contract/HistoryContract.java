package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.PlayLetBean;

import io.reactivex.Flowable;

/**
 * 历史记录
 */
public interface HistoryContract {

    interface Model {
        /**
         * delete true removes the collection, false adds it.
         */
        Flowable<NullableResponse> collectPlayLet(String playletId, boolean delete);

        Flowable<BasePageBean<PlayLetBean>> getHistoryList(int current, int size);
    }

    interface View extends BaseView {
        void onSuccess(BasePageBean<PlayLetBean> result);

        void successCollect();
    }

    interface Presenter {
        void getHistoryList(int page, int pageSize);

        void collectPlayLet(String playletId, boolean cancel);
    }
}
