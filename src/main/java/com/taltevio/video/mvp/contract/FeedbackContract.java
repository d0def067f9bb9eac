package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.FeedbackBean;

import io.reactivex.Flowable;

/**
 * 意见反馈
 */
public interface FeedbackContract {

    interface Model {
        /**
         * The response has no payload, so onSuccess takes no argument.
         */
        Flowable<NullableResponse> feedback(FeedbackBean bean);
    }

    interface View extends BaseView {
        void onSuccess();
    }

    interface Presenter {
        void feedback(FeedbackBean data);
    }
}
