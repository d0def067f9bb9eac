/*
 * Binds each recovery option to a card row with the money amount, a fixed unit and the diamond
 * cost. The row's background follows the item's checked flag, and a first-withdrawal tag appears
 * only when the item's flag equals "Y".
 */
package com.taltevio.video.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.WelfareBean;

import java.util.List;

public class DiamondRecoveryAdapter extends BaseQuickAdapter<WelfareBean.RecoveryBean, BaseViewHolder> {


    public DiamondRecoveryAdapter(List<WelfareBean.RecoveryBean> data) {
        super(R.layout.item_exchange_type, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WelfareBean.RecoveryBean exchangeBean) {
        baseViewHolder.setText(R.id.tv_price_rmb, exchangeBean.getMoney());
        baseViewHolder.setText(R.id.tv_unit, "元");
        baseViewHolder.setText(R.id.tv_price_diamond, exchangeBean.getConsumeScore() + "钻石回收");
        TextView tvDiamond = baseViewHolder.findView(R.id.tv_tag);
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selected look.
        if (exchangeBean.isChecked()) {
            baseViewHolder.getView(R.id.fl_member_type).setBackgroundResource(R.drawable.bg_vip_member_type_selected);
        } else {
            baseViewHolder.getView(R.id.fl_member_type).setBackgroundResource(R.drawable.bg_vip_member_type_normal);
        }
        // Calling equals on the literal "Y" means a null flag takes the hidden branch instead of
        // throwing.
        if ("Y".equals(exchangeBean.getIzFirstWithdrawal())) {
            tvDiamond.setVisibility(View.VISIBLE);
            tvDiamond.setText("首次提现");
        } else {
            // GONE rather than INVISIBLE, so rows without the tag give up its space.
            tvDiamond.setVisibility(View.GONE);
        }
    }
}
