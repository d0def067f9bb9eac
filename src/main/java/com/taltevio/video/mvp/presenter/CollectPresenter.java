/*
 * Pages through the user's collected playlets and removes a playlet from the collection, showing a
 * loading indicator around each request. Both methods skip all work when the view is detached,
 * then subscribe through Flo_io_main() and bindAutoDispose(). A successful reply reaches the view,
 * and a failed one is toasted with the server message. Loading is hidden after the reply or after
 * a thrown error.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.CollectContract;
import com.taltevio.video.mvp.model.CollectModel;

public class CollectPresenter extends BasePresenter<CollectContract.View> implements CollectContract.Presenter {

    private Context mContext;
    private CollectContract.Model mModel;

    public CollectPresenter(Context context) {
        mContext = context;
        mModel = new CollectModel(context);
    }

    @Override
    public void undoCollectPlayLet(String playletId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.undoCollectPlayLet(playletId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.successUndo();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("收藏-取消收藏", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void getCollectList(int page, int pageSize) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The whole response object, not getResult(), goes to onSuccess. page and pageSize are
        // forwarded unchecked, so page 1 with pageSize 10 reaches the model exactly as given.
        mModel.getCollectList(page, pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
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
