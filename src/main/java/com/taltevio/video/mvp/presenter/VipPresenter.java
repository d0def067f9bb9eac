/*
 * Fetches membership info and requests payment data for opening a membership through VipModel,
 * passing results to the attached view. Each method returns when no view is attached and
 * subscribes with RxScheduler's transformer and the view's auto-dispose binding. It toasts the
 * message of a failed response and reports errors through onError with a label.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.entity.PayRequest;
import com.taltevio.video.mvp.contract.VipContract;
import com.taltevio.video.mvp.model.VipModel;

public class VipPresenter extends BasePresenter<VipContract.View> implements VipContract.Presenter {

    private Context mContext;
    private VipContract.Model mModel;

    public VipPresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel = new VipModel(mContext);
    }

    @Override
    public void getVipInfo() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Loading is shown only around this fetch, and hideLoading runs in both callbacks so the
        // indicator also clears on failure.
        mModel.getVipInfo().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("开通会员", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void openVip(PayRequest request) {
        if (!isViewAttached()) {
            return;
        }
        // No indicator is shown for this call, and the returned result goes unchanged to
        // successGetPayInfo.
        mModel.openVip(request).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(bean -> {
            if (bean.isSuccess()) {
                mView.successGetPayInfo(bean.getResult());
            } else {
                ToastUtil.showMsg(mContext, bean.getMessage());
            }
        }, e -> {
            mView.onError("获取支付信息", e);
        });
    }
}
