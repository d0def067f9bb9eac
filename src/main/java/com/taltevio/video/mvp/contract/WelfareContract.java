package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 福利
 */
public interface WelfareContract {

    interface Model {
        Flowable<BaseObjectBean<UserInfoBean>> getUserInfo();

        /**
         * Takes a single string and answers with a success callback that has no argument.
         */
        Flowable<NullableResponse> updateScore(String errMsg);

        /**
         * The withdrawal note is plain text, delivered in its own callback.
         */
        Flowable<BaseObjectBean<String>> getWithdrawalNote();
    }

    interface View extends BaseView {
        void onSuccess(UserInfoBean result);

        void updateScoreSuccess();

        void getWithdrawalNoteSuccess(String note);
    }

    interface Presenter {
        void getUserInfo();

        void updateScore(String errMsg);

        void getWithdrawalNote();
    }
}
