/*
 * Fetches the category list for PlayletContract.Model through the API service from
 * RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.video.entity.CategoryBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.PlayletContract;

import io.reactivex.Flowable;

public class PlayletModel implements PlayletContract.Model {
    private Context mContext;
    public PlayletModel(Context mContext) {
        this.mContext=mContext;
    }


    /**
     * This is the same getCategory endpoint that CategoryModel uses.
     */
    @Override
    public Flowable<BaseArrayBean<CategoryBean>> getCategory() {
        return RetrofitManager.getInstance().getApiService(mContext).getCategory();
    }
}
