package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;

import io.reactivex.Flowable;

/**
 * 钻石明细
 */
public interface RecordsContract {

    interface Model {
        Flowable<BaseObjectBean<UserInfoBean>> getUserInfo();

        /**
         * Paging uses boxed Integers, so a null page or size can be passed.
         */
        Flowable<BasePageBean<WelfareBean.RecordsBean>> getScoreChangeRecordPage(String type, Integer pageNo, Integer pageSize);
    }

    interface View extends BaseView {
        void onSuccess(UserInfoBean data);

        /**
         * The view gets only the ListData inside the page, not the whole BasePageBean.
         */
        void getScoreChangeRecordPageSuccess(BasePageBean.ListData<WelfareBean.RecordsBean> listData);
    }

    interface Presenter {
        void getUserInfo();

        void getScoreChangeRecordPage(String type, Integer page, Integer pageSize);
    }
}
