/*
 * Fetches the FAQ list for the help screen through the API service from RetrofitManager, with
 * nothing added to the result.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.video.entity.FaqListBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.HelpContract;

import io.reactivex.Flowable;

public class HelpModel implements HelpContract.Model {
    private Context mContext;
    public HelpModel(Context mContext) {
        this.mContext=mContext;
    }


    @Override
    public Flowable<BaseArrayBean<FaqListBean>> getFaqList() {
        return RetrofitManager.getInstance().getApiService(mContext).getFaqList();
    }
}
