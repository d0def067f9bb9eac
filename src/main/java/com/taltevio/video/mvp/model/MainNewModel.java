/*
 * Queries version information for a key through the API service from RetrofitManager.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.video.entity.VersionEntity;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.MainNewContract;

import io.reactivex.Flowable;

public class MainNewModel implements MainNewContract.Model {
    private Context mContext;
    public MainNewModel(Context mContext) {
        this.mContext=mContext;
    }


    /**
     * The platform argument is fixed to "android", so callers pass only the key.
     */
    @Override
    public Flowable<BaseObjectBean<VersionEntity>> getVersion(String key) {
        return RetrofitManager.getInstance().getApiService(mContext).getVersion(key, "android");
    }
}
