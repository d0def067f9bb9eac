package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.video.entity.FaqListBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 帮助与反馈
 */
public interface HelpContract {

    interface Model {
        Flowable<BaseArrayBean<FaqListBean>> getFaqList();
    }

    interface View extends BaseView {
        /**
         * Delivers the FAQ list and a contact URL in one callback.
         */
        void onSuccess(List<FaqListBean> result, String contactUrl);
    }

    interface Presenter {
        void getFaqList();
    }
}
