/*
 * Fetches one page of a playlet's episode list and hands the result to the view. When the reply is
 * not successful it toasts the server message, and a thrown error goes to onError. No loading
 * indicator is used.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.EpisodesContract;
import com.taltevio.video.mvp.model.EpisodesModel;

public class EpisodesPresenter extends BasePresenter<EpisodesContract.View> implements EpisodesContract.Presenter {

    private Context mContext;
    private EpisodesContract.Model mModel;

    public EpisodesPresenter(Context context) {
        mContext = context;
        mModel = new EpisodesModel(context);
    }

    @Override
    public void getListPlayletEpisode(String playletId, String pageNo) {
        if (!isViewAttached()) return;
        // pageNo is a String here and is passed on unparsed, so any formatting is left to the
        // model and server.
        mModel.getListPlayletEpisode(playletId, pageNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                }, e -> mView.onError("剧集列表", e));
    }

}
