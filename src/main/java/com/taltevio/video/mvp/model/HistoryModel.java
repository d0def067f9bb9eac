/*
 * Serves the watch history screen. It loads history pages and toggles collection on a listed
 * playlet, both through the API service from RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.PlayLetBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.HistoryContract;

import io.reactivex.Flowable;

public class HistoryModel implements HistoryContract.Model {
    private Context mContext;
    public HistoryModel(Context mContext) {
        this.mContext=mContext;
    }


    /**
     * Passes the delete flag straight to collect, as CarefulModel does.
     */
    @Override
    public Flowable<NullableResponse> collectPlayLet(String playletId, boolean delete) {
        return RetrofitManager.getInstance().getApiService(mContext).collect(playletId,delete);
    }

    @Override
    public Flowable<BasePageBean<PlayLetBean>> getHistoryList(int current, int size) {
        return RetrofitManager.getInstance().getApiService(mContext).getHistoryList(current,size);
    }
}
