package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.CategoryListBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 搜索
 */
public interface SearchContract {

    interface Model {
        /**
         * Three text filters plus paging; argument order is title, categoryName, then description.
         */
        Flowable<BasePageBean<CategoryListBean>> fuzzyPlaylet(int pageNumber, int pageSize, String title, String categoryName, String description);

        /**
         * Not paged: returns the full list.
         */
        Flowable<BaseArrayBean<CategoryListBean>> listPlayletByHits();

        Flowable<NullableResponse> collectPlayLet(String playletId, boolean cancel);

        /**
         * Records a search key; separate from the fuzzy search itself.
         */
        Flowable<NullableResponse> addFuzzy(String searchKey);

        Flowable<BaseArrayBean<String>> getSearchHistory();

        /**
         * Clears all history at once; there is no per-item delete.
         */
        Flowable<NullableResponse> delAllSearchHistory();
    }

    interface View extends BaseView {
        void onSuccess(BasePageBean<CategoryListBean> data);

        void successNormal(List<CategoryListBean> list);

        void successCollect();

        void successAdd();

        void successHistory(List<String> list);

        void clearSuccess();
    }

    interface Presenter {
        void fuzzyPlaylet(int page, int pageSize, String title, String categoryName, String description);

        void listPlayletByHits();

        void collectPlayLet(String playletId, boolean cancel);

        void addFuzzy(String searchKey);

        void getSearchHistory();

        void delAllSearchHistory();
    }
}
