package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.LoginBean;

import io.reactivex.Flowable;

/**
 * 登录
 */
public interface LoginContract {

    interface Model {
        Flowable<NullableResponse> sendCode(String phoneNumber);

        /**
         * Pairs with sendCode: pass the same phone number and the code sent to it.
         */
        Flowable<BaseObjectBean<LoginBean>> login(String phoneNumber, String code);
    }

    interface View extends BaseView {
        void onSendSuccess();

        void onLoginSuccess(LoginBean loginBean);
    }

    interface Presenter {
        void sendCode(String phone);

        void login(String phone, String code);
    }
}
