package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.video.entity.PayRequest;
import com.taltevio.video.entity.VipBuyBean;

import io.reactivex.Flowable;

/**
 * 开通会员
 */
public interface VipContract {

    interface Model {
        Flowable<BaseObjectBean<VipBuyBean>> getVipInfo();

        /**
         * Returns the payment payload as a string, which reaches the view through
         * successGetPayInfo.
         */
        Flowable<BaseObjectBean<String>> openVip(PayRequest request);
    }

    interface View extends BaseView {
        void onSuccess(VipBuyBean result);

        void successGetPayInfo(String payInfo);
    }

    interface Presenter {
        void getVipInfo();

        void openVip(PayRequest request);
    }
}
