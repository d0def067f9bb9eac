package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.AllBean;

import io.reactivex.Flowable;

/**
 * 精选
 */
public interface CarefulContract {

    interface Model {
        Flowable<BaseObjectBean<AllBean>> theaterAll();

        /**
         * One call both adds and removes; the model names the flag delete while the presenter
         * calls it cancel.
         */
        Flowable<NullableResponse> collectPlayLet(String playletId, boolean delete);
    }

    interface View extends BaseView {
        void onSuccess(AllBean model);

        void successCollect();
    }

    interface Presenter {
        void theaterAll();

        void collectPlayLet(String playletId, boolean cancel);
    }
}
