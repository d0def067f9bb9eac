/*
 * Runs phone login in two calls: sendCode requests a verification code for a phone number and
 * login submits the phone together with a code, both through the LoginModel built from the
 * constructor's Context. Each guards on an attached view, shows loading, and hides it after
 * success, an unsuccessful response or an error.
 */
package com.taltevio.video.mvp.presenter;

import android.content.Context;

import com.taltevio.common.base.BasePresenter;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.mvp.contract.LoginContract;
import com.taltevio.video.mvp.model.LoginModel;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Kept only for toasting failure messages from the server.
     */
    private Context mContext;

    private LoginContract.Model mModel;

    public LoginPresenter(Context context) {
        this.mContext = context;
        mModel = new LoginModel(context);
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    @Override
    public void sendCode(String phone) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.sendCode(phone).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Carries no data; the view learns only that the code request was
                        // accepted.
                        mView.onSendSuccess();
                    } else {
                        ToastUtil.showMsg(mContext, response.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("登录-验证码", e);
                    mView.hideLoading();
                });
    }

    /**
     * 登录
     *
     * @param phone
     * @param code
     */
    @Override
    public void login(String phone, String code) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.login(phone, code).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // Only the result payload reaches the view; an unsuccessful login toasts
                        // the message and calls no view callback besides hideLoading.
                        mView.onLoginSuccess(bean.getResult());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError("登录", e);
                    mView.hideLoading();
                });
    }
}
