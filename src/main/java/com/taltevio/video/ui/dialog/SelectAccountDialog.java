/*
 * Bottom popup that reads an account and an account holder name from two inputs and passes them to
 * the listener in a new AccountBean. The binding is created in initPopupContent before onCreate
 * attaches the submit handler that reads it.
 */
package com.taltevio.video.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.DialogSelectAccountBinding;
import com.taltevio.video.entity.WelfareBean;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectAccountDialog extends BottomPopupView {
    private DialogSelectAccountBinding mBind = null;
    private OnPopClickListener mListener;
    public SelectAccountDialog(@NonNull Context context, OnPopClickListener onPopClickListener) {
        super(context);
        mListener = onPopClickListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The binding wraps the view inflated from getImplLayoutId. mBind stays null until this
        // runs.
        mBind  = DialogSelectAccountBinding.bind(bottomPopupContainer.getChildAt(0));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initListener();
    }

    private void initListener() {
        mBind.tvSubmit.setOnClickListener(view -> {
            WelfareBean.AccountBean  accountBean = new WelfareBean.AccountBean();
            String account = mBind.etAccount.getText().toString();
            String accountName = mBind.etName.getText().toString();
            // The text is not trimmed, so a field with only spaces passes. If either field is
            // empty, a toast is shown, the popup stays open and the listener is not called.
            if(account.isEmpty() || accountName.isEmpty()){
                ToastUtil.showMsgShort(getContext(), "账号或账号姓名不能为空");
            }else {
                accountBean.setAccount(account); // 设置具体的账号
                accountBean.setAccountName(accountName); // 设置具体的账号信息
                // The listener receives the bean before the popup dismisses. It is called without
                // a null check.
                mListener.onAddAccount(accountBean);
                dismiss();
            }
        });
    }

    public interface  OnPopClickListener{
        void onAddAccount(WelfareBean.AccountBean accountBean);
    }
}
