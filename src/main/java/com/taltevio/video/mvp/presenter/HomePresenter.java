/*
 * Presenter for HomeContract.View that only builds a HomeModel from the given Context and keeps
 * both; it declares no methods, so its remaining behavior is whatever BasePresenter provides.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.video.mvp.contract.HomeContract;
import com.taltevio.video.mvp.model.HomeModel;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomeContract.Model mModel;

    private Context mContext;

    public HomePresenter(Context context) {
        mModel = new HomeModel(context);
        this.mContext = context;
    }
}
