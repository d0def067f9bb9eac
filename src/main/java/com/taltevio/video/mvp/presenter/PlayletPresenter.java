/*
 * Loads the category list for PlayletContract.View: getCategory asks the PlayletModel created from
 * the constructor's Context and passes a successful result to onSuccess or toasts the server
 * message. Loading is shown before the request and hidden after success, an unsuccessful response
 * or an error.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.PlayletContract;
import com.taltevio.video.mvp.model.PlayletModel;

public class PlayletPresenter extends BasePresenter<PlayletContract.View> implements PlayletContract.Presenter {

    private PlayletContract.Model mModel;

    private Context mContext;

    public PlayletPresenter(Context context) {
        mModel = new PlayletModel(context);
        this.mContext = context;
    }

    @Override
    public void getCategory() {
        // Without an attached view the method returns at once and nothing is requested.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getCategory().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("剧场", e);
                    mView.hideLoading();
                });
    }
}
