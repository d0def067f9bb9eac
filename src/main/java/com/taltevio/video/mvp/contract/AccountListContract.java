package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.WelfareBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 提现账户列表
 */
public interface AccountListContract {

    interface Model {
        Flowable<BaseArrayBean<WelfareBean.AccountBean>> getWithdrawalAccount();

        /**
         * Save and update share AccountBean as the request body; a new account's id is null since
         * the bean has no id setter.
         */
        Flowable<NullableResponse> saveWithdrawalAccount(WelfareBean.AccountBean bean);

        Flowable<NullableResponse> updateWithdrawalAccount(WelfareBean.AccountBean bean);

        /**
         * Takes only the account id, unlike save and update.
         */
        Flowable<NullableResponse> deleteWithdrawalAccount(String id);
    }

    interface View extends BaseView {
        /**
         * Receives the unwrapped list, not the BaseArrayBean wrapper.
         */
        void getWithdrawalAccountSuccess(List<WelfareBean.AccountBean> list);

        void saveWithdrawalAccountSuccess();

        void updateWithdrawalAccountSuccess();

        void deleteWithdrawalAccountSuccess();
    }

    interface Presenter {
        void getWithdrawalAccount();

        void saveWithdrawalAccount(WelfareBean.AccountBean data);

        void updateWithdrawalAccount(WelfareBean.AccountBean data);

        void deleteWithdrawalAccount(String accountId);
    }
}
