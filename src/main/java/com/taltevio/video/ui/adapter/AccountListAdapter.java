/*
 * Binds each withdrawable account to an item_account row, showing the account with its name in
 * brackets and ticking the checkbox for the default account.
 */
package com.taltevio.video.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.WelfareBean;

import java.util.List;

/**
 * 可提现账户
 */
public class AccountListAdapter extends BaseQuickAdapter<WelfareBean.AccountBean, BaseViewHolder> {


    public AccountListAdapter(List<WelfareBean.AccountBean> data) {
        super(R.layout.item_account, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WelfareBean.AccountBean bean) {
        // For account "x" and name "y" the text reads "x(y)".
        baseViewHolder.setText(R.id.tv_account, bean.getAccount() + "(" + bean.getAccountName() + ")");
        CheckBox cb = baseViewHolder.findView(R.id.cb_default_account);
        // Only "Y" ticks the box; any other value, including null, clears it.
        if ("Y".equals(bean.getIzDefault())) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }
}
