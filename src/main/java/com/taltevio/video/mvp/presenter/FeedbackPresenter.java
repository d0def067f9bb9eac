/*
 * Submits user feedback. When the view is attached, it shows loading and sends the FeedbackBean
 * through the model, Flo_io_main() and bindAutoDispose(). It calls onSuccess on an accepted reply
 * or toasts the server message on a rejected one. Loading is hidden after either outcome or after
 * a thrown error.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.entity.FeedbackBean;
import com.taltevio.video.mvp.contract.FeedbackContract;
import com.taltevio.video.mvp.model.FeedbackModel;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    private Context mContext;
    private FeedbackContract.Model mModel;

    public FeedbackPresenter(Context context) {
        mContext = context;
        mModel = new FeedbackModel(context);
    }

    @Override
    public void feedback(FeedbackBean data) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The bean is forwarded as given and no field is checked here, so an empty feedback
        // reaches the model unchanged.
        mModel.feedback(data)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.onSuccess();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("意见反馈", e);
                    mView.hideLoading();
                });
    }

}
