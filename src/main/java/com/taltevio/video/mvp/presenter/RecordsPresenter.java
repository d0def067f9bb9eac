/*
 * Requests user info and a paged score-change record list from RecordsModel and routes each reply
 * to the view. Each call subscribes through RxScheduler's transformer and the view's auto-dispose
 * binding. A response whose isSuccess() is false is shown as a toast through the stored Context. A
 * stream error goes to the view's onError together with a label string.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.RecordsContract;
import com.taltevio.video.mvp.model.RecordsModel;

public class RecordsPresenter extends BasePresenter<RecordsContract.View> implements RecordsContract.Presenter {

    private Context mContext;
    private RecordsContract.Model mModel;

    /**
     * The same Context is kept for toasts and handed to the model built here.
     */
    public RecordsPresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel = new RecordsModel(mContext);
    }

    @Override
    public void getUserInfo() {
        // Call only while a view is attached: mView is used here without an isViewAttached()
        // check.
        mModel.getUserInfo().compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext,bean.getMessage());
                    }
                }, e -> {
                    mView.onError("历史记录",e);
                });
    }

    @Override
    public void getScoreChangeRecordPage(String type, Integer page, Integer pageSize) {
        mModel.getScoreChangeRecordPage(type, page, pageSize).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.getScoreChangeRecordPageSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext,bean.getMessage());
                    }
                }, e -> {
            mView.onError("历史记录",e);
        });
    }
}
