/*
 * Drives a search screen through SearchModel: fuzzy playlet search, a list ordered by hits,
 * collecting or uncollecting a playlet, and saving, loading and clearing search history. Every
 * method first returns silently if no view is attached. It then subscribes through RxScheduler's
 * transformer and the view's auto-dispose binding. A reply with isSuccess() true calls a matching
 * view callback; otherwise its message is toasted with the stored Context, and a stream error goes
 * to onError with a label. The search, hit-list and collect requests are wrapped in
 * showLoading/hideLoading, while the keyword and history calls show no indicator.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.SearchContract;
import com.taltevio.video.mvp.model.SearchModel;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    private Context mContext;
    private SearchContract.Model mModel;

    public SearchPresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel = new SearchModel(mContext);
    }

    @Override
    public void fuzzyPlaylet(int page, int pageSize, String title, String categoryName, String description) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.fuzzyPlaylet(page, pageSize, title, categoryName, description).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(bean -> {
            if (bean.isSuccess()) {
                mView.onSuccess(bean);
            } else {
                ToastUtil.showMsg(mContext, bean.getMessage());
            }
            // hideLoading runs on the success branch and the failed-response branch, and again in
            // the error handler, so the showLoading above is matched on every outcome that reaches
            // a callback.
            mView.hideLoading();
        }, e -> {
            mView.onError("模糊查询", e);
            mView.hideLoading();
        });
    }

    @Override
    public void listPlayletByHits() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.listPlayletByHits().compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(bean -> {
            if (bean.isSuccess()) {
                mView.successNormal(bean.getResult());
            } else {
                ToastUtil.showMsg(mContext, bean.getMessage());
            }
            mView.hideLoading();
        }, e -> {
            mView.onError("搜索页面", e);
            mView.hideLoading();
        });
    }

    @Override
    public void collectPlayLet(String playletId, boolean cancel) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.collectPlayLet(playletId, cancel).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(bean -> {
            if (bean.isSuccess()) {
                mView.successCollect();
            } else {
                ToastUtil.showMsg(mContext, bean.getMessage());
            }
            mView.hideLoading();
        }, e -> {
            mView.onError("搜索-收藏", e);
            mView.hideLoading();
        });
    }

    @Override
    public void addFuzzy(String searchKey) {
        if (!isViewAttached()) {
            return;
        }
        // This call and the two history calls below never call showLoading or hideLoading, so they
        // leave any indicator shown by another request untouched.
        mModel.addFuzzy(searchKey).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(bean -> {
            if (bean.isSuccess()) {
                mView.successAdd();
            } else {
                ToastUtil.showMsg(mContext, bean.getMessage());
            }
        }, e -> {
            mView.onError("搜索-添加关键词", e);
        });
    }

    @Override
    public void getSearchHistory() {
        if (!isViewAttached()) {
            return;
        }
        mModel.getSearchHistory().compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(bean -> {
            if (bean.isSuccess()) {
                mView.successHistory(bean.getResult());
            } else {
                ToastUtil.showMsg(mContext, bean.getMessage());
            }
        }, e -> {
            mView.onError("搜索-获取历史记录", e);
        });
    }

    @Override
    public void delAllSearchHistory() {
        if (!isViewAttached()) {
            return;
        }
        mModel.delAllSearchHistory().compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(bean -> {
            if (bean.isSuccess()) {
                mView.clearSuccess();
            } else {
                ToastUtil.showMsg(mContext, bean.getMessage());
            }
        }, e -> {
            mView.onError("搜索-清空历史记录", e);
        });
    }
}
