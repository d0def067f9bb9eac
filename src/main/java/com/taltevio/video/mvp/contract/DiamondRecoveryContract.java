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
 * 钻石回收（提现）
 */
public interface DiamondRecoveryContract {

    interface Model {
        Flowable<BaseObjectBean<UserInfoBean>> getUserInfo();

        Flowable<BaseArrayBean<WelfareBean.RecoveryBean>> getWithdrawalConfig();

        Flowable<BaseArrayBean<WelfareBean.AccountBean>> getWithdrawalAccount();

        /**
         * Two ids in fixed order: the AccountBean id first, then the RecoveryBean config id;
         * swapping them sends the wrong pair.
         */
        Flowable<NullableResponse> withdrawal(String accountId, String id);
    }

    interface View extends BaseView {
        void onSuccess(UserInfoBean result);

        void getWithdrawalConfigSuccess(List<WelfareBean.RecoveryBean> result);

        void getWithdrawalAccountSuccess(List<WelfareBean.AccountBean> result);

        void withdrawalSuccess();

        /**
         * A separate callback for failure, with no argument.
         */
        void withdrawalFail();
    }

    interface Presenter {
        void getUserInfo();

        void getWithdrawalConfig();

        void getWithdrawalAccount();

        void withdrawal(String accountId, String configId);
    }
}
