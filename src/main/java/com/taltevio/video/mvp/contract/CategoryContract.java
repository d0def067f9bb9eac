package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.CategoryBean;
import com.taltevio.video.entity.CategoryListBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 分类
 */
public interface CategoryContract {

    interface Model {
        Flowable<BasePageBean<CategoryListBean>> getListByCategory(String id, int page, int size);

        /**
         * Collect and undo are separate calls here rather than one call with a flag.
         */
        Flowable<NullableResponse> undoCollectPlayLet(String playletId);

        Flowable<NullableResponse> collectPlayLet(String playletId);

        Flowable<BaseArrayBean<CategoryBean>> getCategory();
    }

    interface View extends BaseView {
        /**
         * The two onSuccess overloads differ only in argument type, a page of playlets versus the
         * category list; the compiler picks by static type.
         */
        void onSuccess(BasePageBean<CategoryListBean> bean);

        void onSuccess(List<CategoryBean> list);

        void successCollect();

        void successUndo();
    }

    interface Presenter {
        void getListByCategory(String tag, int page, int pageSize);

        void collectPlayLet(String playletId);

        void undoCollectPlayLet(String playletId);

        void getCategory();
    }
}
