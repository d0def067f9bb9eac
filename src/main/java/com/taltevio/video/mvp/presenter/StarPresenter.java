/*
 * Loads a page of collected playlets and deletes several at once through StarModel, reporting to
 * the attached view. Both methods return early when no view is attached and show a loading
 * indicator. The indicator is cleared in the success, failed-response and error paths. A failed
 * response is toasted with the stored Context, and an error is passed to onError with a label.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.StarContract;
import com.taltevio.video.mvp.model.StarModel;

public class StarPresenter extends BasePresenter<StarContract.View> implements StarContract.Presenter {

    private Context mContext;
    private StarContract.Model mModel;

    public StarPresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel = new StarModel(mContext);
    }

    @Override
    public void deletePlayletav(String ids) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.deletePlayletav(ids).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(bean -> {
            if (bean.isSuccess()) {
                mView.successDelete();
            } else {
                ToastUtil.showMsg(mContext, bean.getMessage());
            }
            mView.hideLoading();
        }, e -> {
            mView.onError("首页-在追-批量删除", e);
            mView.hideLoading();
        });
    }

    @Override
    public void getCollectList(int page, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getCollectList(page, pageSize).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(bean -> {
            if (bean.isSuccess()) {
                // As in the search presenter, the whole response bean goes to onSuccess, not just
                // its result.
                mView.onSuccess(bean);
            } else {
                ToastUtil.showMsg(mContext, bean.getMessage());
            }
            mView.hideLoading();
        }, e -> {
            mView.onError("收藏列表", e);
            mView.hideLoading();
        });
    }
}
