/*
 * Binds diamond exchange options to item_exchange_type rows: coins obtained, diamond cost, a
 * selected or normal background from the checked flag, and a first-exchange tag when the option
 * marks one.
 */
package com.taltevio.video.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.WelfareBean;

import java.util.List;

public class DiamondExchangeAdapter extends BaseQuickAdapter<WelfareBean.ExchangeBean, BaseViewHolder> {

    public DiamondExchangeAdapter(List<WelfareBean.ExchangeBean> data) {
        super(R.layout.item_exchange_type, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WelfareBean.ExchangeBean bean) {
        baseViewHolder.setText(R.id.tv_price_rmb, bean.getObtainCoins());
        baseViewHolder.setText(R.id.tv_unit, "看点");
        // A cost of 100 shows as "100钻石兑换".
        baseViewHolder.setText(R.id.tv_price_diamond, bean.getConsumeScore() + "钻石兑换");
        TextView tvTag=baseViewHolder.findView(R.id.tv_tag);
        // Both branches set the background, so a recycled row never keeps the previous item's
        // selection.
        if (bean.isChecked()) {
            baseViewHolder.getView(R.id.fl_member_type).setBackgroundResource(R.drawable.bg_vip_member_type_selected);
        } else {
            baseViewHolder.getView(R.id.fl_member_type).setBackgroundResource(R.drawable.bg_vip_member_type_normal);
        }
        // Only "Y" shows the tag; any other value hides it and frees its space.
        if("Y".equals(bean.getIzFirstExchange())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("首次兑换");
        }else{
            tvTag.setVisibility(View.GONE);
        }
    }
}
