/*
 * Serves the personal page with two independent requests through MyModel: getUserInfo returns the
 * user's data and getContactUrl returns a contact link. Neither checks for an attached view or
 * shows loading, so the view must be attached before either is called.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.MyContract;
import com.taltevio.video.mvp.model.MyModel;

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {

    private MyContract.Model mModel;

    private Context mContext;

    public MyPresenter(Context context) {
        mModel = new MyModel(context);
        this.mContext = context;
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        mModel.getUserInfo().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // Only the result payload is passed on; an unsuccessful response just
                        // shows a toast.
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("历史记录", e));
    }

    /**
     * 获取联系链接
     */
    public void getContactUrl() {
        mModel.getContactUrl().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // The link is read from the response's message field rather than from its
                        // result.
                        mView.onContactUrlGetSuccess(bean.getMessage());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("历史记录", e));
    }
}
