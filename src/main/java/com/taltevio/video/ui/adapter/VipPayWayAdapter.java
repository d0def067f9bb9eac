/*
 * Binds each payment method into one row. It loads the method's icon from its image URL through
 * the app's image loader, shows the method's name and sets the radio button from the item's
 * checked flag. The selection lives in the items, so changing the choice means updating those
 * flags and rebinding the rows.
 */
package com.taltevio.video.ui.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.VipBuyBean;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class VipPayWayAdapter extends BaseQuickAdapter<VipBuyBean.PayWayListDTO, BaseViewHolder> {

  public VipPayWayAdapter(List<VipBuyBean.PayWayListDTO> data) {
    super(R.layout.item_rv_vip_pay_wall, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, VipBuyBean.PayWayListDTO item) {


    // The app component and its image loader are looked up from the adapter's context on every
    // bind.
    ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
            ImageConfigImpl
                    .builder()
                    .url(item.getImg())
                    .imageView(helper.getView(R.id.iv_pay_way_icon))
                    .build());

    helper.setText(R.id.tv_name, item.getName());
    RadioButton radioButton = helper.getView(R.id.rb_pay_way);
    // Set in both states, so a recycled row never keeps an earlier item's check.
    radioButton.setChecked(item.isChecked());

  }
}
