package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.StarEntity;

import io.reactivex.Flowable;

/**
 * 在追
 */
public interface StarContract {

    interface Model {
        /**
         * Reads the same StarEntity pages as CollectContract.
         */
        Flowable<BasePageBean<StarEntity>> getCollectList(int current, int size);

        /**
         * Takes ids as one string, not a list.
         */
        Flowable<NullableResponse> deletePlayletav(String ids);
    }

    interface View extends BaseView {
        void successDelete();

        void onSuccess(BasePageBean<StarEntity> data);
    }

    interface Presenter {
        void deletePlayletav(String ids);

        void getCollectList(int page, int pageSize);
    }
}
