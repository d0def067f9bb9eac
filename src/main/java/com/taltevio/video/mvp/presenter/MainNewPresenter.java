/*
 * Fetches version information for the main screen: getVersion sends the installed app's version
 * code to MainNewModel and hands a successful result to MainNewContract.View, toasting the server
 * message otherwise. Loading is shown around the request and cleared in every outcome.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.MainNewContract;
import com.taltevio.video.mvp.model.MainNewModel;
import com.jess.arms.utils.DeviceUtils;

public class MainNewPresenter extends BasePresenter<MainNewContract.View> implements MainNewContract.Presenter {

    private MainNewContract.Model mModel;

    private Context mContext;

    public MainNewPresenter(Context context) {
        mModel = new MainNewModel(context);
        this.mContext = context;
    }

    /**
     * 获取版本信息
     */
    @Override
    public void getVersion() {
        // Returns without requesting anything if the view has been detached.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Appending "" turns the version code into a String before it reaches the model, for
        // example 12 becomes "12".
        mModel.getVersion(DeviceUtils.getVersionCode(mContext) + "").compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.onSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("首页-版本信息", e);
                    mView.hideLoading();
                });
    }
}
