package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;

import io.reactivex.Flowable;

/**
 * 注销账号
 */
public interface LogOffContract {

    interface Model {
        /**
         * No parameters; nothing in the call identifies the account.
         */
        Flowable<NullableResponse> removeAccount();
    }

    interface View extends BaseView {
        void onSuccess();
    }

    interface Presenter {
        void removeAccount();
    }
}
