/*
 * Deletes the user's account: removeAccount calls the LogOffModel built from the constructor's
 * Context and reports the outcome through LogOffContract.View. Loading is shown before the call
 * and hidden on success, on an unsuccessful response and on a transport error alike.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.mvp.contract.LogOffContract;
import com.taltevio.video.mvp.model.LogOffModel;

public class LogOffPresenter extends BasePresenter<LogOffContract.View> implements LogOffContract.Presenter {

    private Context mContext;

    private LogOffContract.Model mModel;

    public LogOffPresenter(Context context) {
        this.mContext = context;
        mModel = new LogOffModel(context);
    }

    @Override
    public void removeAccount() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.removeAccount().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The server message is toasted on success too, before onSuccess, so the
                        // user sees the response text in both branches.
                        ToastUtil.showMsg(mContext, response.getMessage());
                        mView.onSuccess();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    // Transport errors get a local string resource instead of a server message,
                    // and are then also reported to onError.
                    ToastUtil.showMsg(mContext, mContext.getResources().getString(R.string.log_off_error));
                    mView.onError("注销账号", e);
                    mView.hideLoading();
                });
    }
}
