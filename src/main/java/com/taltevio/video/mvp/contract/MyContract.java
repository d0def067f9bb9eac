package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.video.entity.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 我的
 */
public interface MyContract {

    interface Model {
        Flowable<BaseObjectBean<UserInfoBean>> getUserInfo();

        /**
         * The contact URL is a separate request from user info and has its own callback.
         */
        Flowable<BaseObjectBean<String>> getContactUrl();
    }

    interface View extends BaseView {
        void onSuccess(UserInfoBean userInfoBean);

        void onContactUrlGetSuccess(String url);
    }

    interface Presenter {
        void getUserInfo();

        void getContactUrl();
    }
}
