/*
 * Binds balance records to rows showing the dictionary title text, the creation time and an amount
 * signed by fluctuate type. The type given to the constructor is kept and compared with
 * PROFIT_IN_2.
 */
package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.WelfareBean;

import java.util.List;

public class RecordsAdapter extends BaseQuickAdapter<WelfareBean.RecordsBean, BaseViewHolder> {

    public static final int PROFIT_IN_1 = 3;
    public static final int PROFIT_IN_2 = 4;
    private int type;
    public RecordsAdapter(List<WelfareBean.RecordsBean> data,int type) {
        super(R.layout.item_rv_records, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WelfareBean.RecordsBean recordsBean) {
        if (PROFIT_IN_2 == type){
            baseViewHolder.setText(R.id.tv_title, recordsBean.getFluctuateReason_dictText());
        }else {
            baseViewHolder.setText(R.id.tv_title, recordsBean.getFluctuateReason_dictText());
        }

        baseViewHolder.setText(R.id.tv_time, recordsBean.getCreateTime());
        // Only the exact value "U" gets a plus; any other value, null included, gets a minus, so
        // number 50 shows as +50 or -50.
        if ("U".equals(recordsBean.getFluctuateType())) {
            baseViewHolder.setText(R.id.tv_money, "+" + recordsBean.getNumber());
        }else {
            baseViewHolder.setText(R.id.tv_money, "-" + recordsBean.getNumber());
        }
    }
}
