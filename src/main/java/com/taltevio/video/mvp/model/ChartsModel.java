/*
 * Fetches the playlet ranking and toggles collection for ChartsContract.Model. Both calls go
 * through the API service that RetrofitManager returns for the stored Context.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.ChartsContract;

import io.reactivex.Flowable;

public class ChartsModel implements ChartsContract.Model {
    private Context mContext;
    public ChartsModel(Context mContext) {
        this.mContext=mContext;
    }


    /**
     * The "7" argument is hard-coded, so every call requests the same ranking variant and callers
     * cannot choose another.
     */
    @Override
    public Flowable<BaseArrayBean<CategoryListBean>> listPlayletRank() {
        return RetrofitManager.getInstance().getApiService(mContext).listPlayletRank("7");
    }

    @Override
    public Flowable<NullableResponse> collectPlayLet(String playletId,boolean cancel) {
        // The cancel flag goes to collect as is; true means removal in the other models.
        return RetrofitManager.getInstance().getApiService(mContext).collect(playletId,cancel);
    }
}
