/*
 * Loads the FAQ list for HelpContract.View: getFaqList asks the HelpModel built in the
 * constructor, passes a successful response's result and message to the view, and toasts the
 * server message when the response reports failure.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.HelpContract;
import com.taltevio.video.mvp.model.HelpModel;

public class HelpPresenter extends BasePresenter<HelpContract.View> implements HelpContract.Presenter {

    private Context mContext;

    private HelpContract.Model mModel;

    public HelpPresenter(Context context) {
        this.mContext = context;
        mModel = new HelpModel(context);
    }

    /**
     * 获取FAQ列表
     */
    public void getFaqList() {
        // Unlike most presenters here there is no attached-view check and no loading indicator, so
        // mView must already be set when this is called; transport errors go to onError with the
        // "FAQ" tag.
        mModel.getFaqList().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult(), bean.getMessage());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("FAQ", e));
    }
}
