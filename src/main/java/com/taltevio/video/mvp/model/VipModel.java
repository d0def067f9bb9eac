/*
 * Loads VIP purchase info and submits a purchase request through the API service from
 * RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.video.entity.PayRequest;
import com.taltevio.video.entity.VipBuyBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.VipContract;

import io.reactivex.Flowable;

public class VipModel implements VipContract.Model {
    private Context mContext;
    public VipModel(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public Flowable<BaseObjectBean<VipBuyBean>> getVipInfo() {
        return RetrofitManager.getInstance().getApiService(mContext).getVipInfo();
    }

    /**
     * Sends the PayRequest unchanged and returns a bare String payload, not a structured bean.
     */
    @Override
    public Flowable<BaseObjectBean<String>> openVip(PayRequest request) {
        return RetrofitManager.getInstance().getApiService(mContext).openVip(request);
    }
}
