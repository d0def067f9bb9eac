/*
 * Drives the search screen. It runs paged fuzzy searches, lists playlets ranked by hits, toggles
 * collection, records a search key, and reads or clears search history. Each method forwards to
 * the API service that RetrofitManager returns for the stored Context.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.mvp.contract.SearchContract;

import io.reactivex.Flowable;

public class SearchModel implements SearchContract.Model {
    private Context mContext;
    public SearchModel(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * The five arguments are passed in declaration order. The three Strings can be swapped without
     * a compile error, so keep title, categoryName and description in this order.
     */
    @Override
    public Flowable<BasePageBean<CategoryListBean>> fuzzyPlaylet(int pageNumber, int pageSize, String title, String categoryName, String description) {
        return RetrofitManager.getInstance().getApiService(mContext).fuzzyPlaylet(pageNumber, pageSize, title, categoryName, description);
    }

    @Override
    public Flowable<BaseArrayBean<CategoryListBean>> listPlayletByHits() {
        return RetrofitManager.getInstance().getApiService(mContext).listPlayletByHits();
    }

    /**
     * The cancel flag goes straight to collect, as in ChartsModel.
     */
    @Override
    public Flowable<NullableResponse> collectPlayLet(String playletId,boolean cancel) {
        return RetrofitManager.getInstance().getApiService(mContext).collect(playletId,cancel);
    }

    /**
     * Records a search key only; it does not run a search, which is fuzzyPlaylet's job.
     */
    @Override
    public Flowable<NullableResponse> addFuzzy(String searchKey) {
        return RetrofitManager.getInstance().getApiService(mContext).addFuzzy(searchKey);
    }

    @Override
    public Flowable<BaseArrayBean<String>> getSearchHistory() {
        return RetrofitManager.getInstance().getApiService(mContext).getSearchHistory();
    }

    /**
     * Takes no arguments and clears the whole history, since no single entry can be chosen here.
     */
    @Override
    public Flowable<NullableResponse> delAllSearchHistory() {
        return RetrofitManager.getInstance().getApiService(mContext).delAllSearchHistory();
    }
}
