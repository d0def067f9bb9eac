/*
 * Backs a category-filtered theater screen: it fetches the category list, pages through playlets
 * for one tag, and collects or uncollects a playlet. Each method returns at once when the view is
 * detached, then subscribes to the model's Flowable through Flo_io_main() and bindAutoDispose().
 * Success replies go to the view, and failed replies become a toast with the server message. Every
 * call except the paged list shows a loading indicator and hides it after the reply or the error.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.CategoryContract;
import com.taltevio.video.mvp.model.CategoryModel;

public class CategoryPresenter extends BasePresenter<CategoryContract.View> implements CategoryContract.Presenter {
    private CategoryContract.Model mModel;
    private Context mContext;

    public CategoryPresenter(Context context) {
        mModel = new CategoryModel(context);
        mContext = context;
    }

    @Override
    public void getListByCategory(String tag, int page, int pageSize) {
        if (!isViewAttached()) return;
        // Unlike getCategory, this hands the whole response wrapper to onSuccess rather than
        // getResult(), and it never shows or hides loading. page and pageSize are forwarded as
        // given: page 2 with pageSize 20 goes to the model unchanged, with no range check here.
        mModel.getListByCategory(tag, page, pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("剧场", e));
    }

    @Override
    public void collectPlayLet(String playletId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Collecting and uncollecting are separate model calls here, not one call with a cancel
        // flag, and they report through successCollect and successUndo respectively.
        mModel.collectPlayLet(playletId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.successCollect();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("剧场--收藏", e);
                    mView.hideLoading();
                });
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
                    mView.onError("剧场--取消收藏", e);
                    mView.hideLoading();
                });
    }

    @Override
    public void getCategory() {
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.getCategory()
                .compose(RxScheduler.Flo_io_main())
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
