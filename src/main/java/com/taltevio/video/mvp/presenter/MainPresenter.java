/*
 * Presenter for MainContract.View that only constructs a MainModel from the given Context and
 * stores it with that Context; it declares no methods of its own.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.video.mvp.contract.MainContract;
import com.taltevio.video.mvp.model.MainModel;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private MainContract.Model mModel;

    private Context mContext;

    public MainPresenter(Context context) {
        mModel = new MainModel(context);
        this.mContext = context;
    }
}
