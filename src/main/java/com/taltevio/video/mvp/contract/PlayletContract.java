package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.video.entity.CategoryBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 短剧
 */
public interface PlayletContract {

    interface Model {
        /**
         * The same category request as CategoryContract; it returns the whole list, not a page.
         */
        Flowable<BaseArrayBean<CategoryBean>> getCategory();
    }

    interface View extends BaseView {
        void onSuccess(List<CategoryBean> categoryBeans);
    }

    interface Presenter {
        void getCategory();
    }
}
