package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.CategoryListBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 排行榜
 */
public interface ChartsContract {

    interface Model {
        Flowable<BaseArrayBean<CategoryListBean>> listPlayletRank();

        /**
         * true removes the collection, false adds it; successCollect fires for both, so the
         * callback alone cannot tell which.
         */
        Flowable<NullableResponse> collectPlayLet(String playletId, boolean cancel);
    }

    interface View extends BaseView {
        void onSuccess(List<CategoryListBean> list);

        void successCollect();
    }

    interface Presenter {
        void listPlayletRank();

        void collectPlayLet(String playletId, boolean cancel);
    }
}
