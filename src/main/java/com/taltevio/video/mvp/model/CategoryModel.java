/*
 * Loads category names, loads the paged playlets for one category, and sets a playlet's collected
 * state. Each call goes through the API service that RetrofitManager returns for the stored
 * Context.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.CategoryBean;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.CategoryContract;

import io.reactivex.Flowable;

public class CategoryModel implements CategoryContract.Model {
    private Context mContext;
    public CategoryModel(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Forwards page and size unchanged, with no bounds check here, so zero or negative values
     * reach the API as given.
     */
    @Override
    public Flowable<BasePageBean<CategoryListBean>> getListByCategory(String id, int page, int size) {
        return RetrofitManager.getInstance().getApiService(mContext).getListByCategory(id,page,size);
    }

    /**
     * This method and collectPlayLet below make the same collect call and differ only in the fixed
     * flag: true here, false there.
     */
    @Override
    public Flowable<NullableResponse> undoCollectPlayLet(String playletId) {
        return RetrofitManager.getInstance().getApiService(mContext).collect(playletId,true);
    }

    @Override
    public Flowable<NullableResponse> collectPlayLet(String playletId) {
        return RetrofitManager.getInstance().getApiService(mContext).collect(playletId,false);
    }

    @Override
    public Flowable<BaseArrayBean<CategoryBean>> getCategory() {
        return RetrofitManager.getInstance().getApiService(mContext).getCategory();
    }
}
