package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 钻石兑换
 */
public interface DiamondExchangeContract {

    interface Model {
        Flowable<BaseObjectBean<UserInfoBean>> getUserInfo();

        Flowable<BaseArrayBean<WelfareBean.ExchangeBean>> getExchangeConfig();

        /**
         * Takes the chosen ExchangeBean's id, not its score or coin values.
         */
        Flowable<NullableResponse> scoreExchange(String id);
    }

    interface View extends BaseView {
        void onSuccess(UserInfoBean result);

        void getExchangeConfigSuccess(List<WelfareBean.ExchangeBean> result);

        void scoreExchangeSuccess();

        /**
         * Failure has its own callback alongside success.
         */
        void scoreExchangeFail();
    }

    interface Presenter {
        void getUserInfo();

        void getExchangeConfig();

        void scoreExchange(String exchangeId);
    }
}
