/*
 * Loads the user's info and pages of score change records for RecordsContract.Model through the
 * API service from RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.RecordsContract;

import io.reactivex.Flowable;

public class RecordsModel implements RecordsContract.Model {
    private Context mContext;
    public RecordsModel(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public Flowable<BaseObjectBean<UserInfoBean>> getUserInfo() {
        return RetrofitManager.getInstance().getApiService(mContext).getUserInfo();
    }

    /**
     * The Integer parameters are passed on without unboxing, so a null pageNo or pageSize reaches
     * the API service call as is.
     */
    @Override
    public Flowable<BasePageBean<WelfareBean.RecordsBean>> getScoreChangeRecordPage(String type, Integer pageNo, Integer pageSize) {
        return RetrofitManager.getInstance().getApiService(mContext).getScoreChangeRecordPage(type,pageNo,pageSize);
    }
}
