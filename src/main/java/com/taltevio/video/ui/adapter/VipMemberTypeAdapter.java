/*
 * Binds each membership plan into one row of a list. The constructor fixes a trial flag for the
 * whole list, and convert fills in the name, the price, the struck-through old price, the tag and
 * the background for each item. When both the list flag and the item's sign flag allow it, the row
 * shows trial days and trial price against the current price. Otherwise it shows the plan name and
 * current price against the origin price.
 */
package com.taltevio.video.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.VipBuyBean;

import java.util.List;

public class VipMemberTypeAdapter extends BaseQuickAdapter<VipBuyBean.MemberTypesBean, BaseViewHolder> {

  /**
   * Shared by every row: a row shows trial pricing only when this is true and its own sign value
   * is "Y".
   */
  private boolean mCanTrial;

  public VipMemberTypeAdapter(List<VipBuyBean.MemberTypesBean> data, boolean canTrial) {
    super(R.layout.item_rv_vip_member_type, data);
    mCanTrial = canTrial;
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void convert(BaseViewHolder helper, VipBuyBean.MemberTypesBean item) {
    TextView tvOldPrice = helper.getView(R.id.tv_old_price);
    // Sets the strike-through flag on the old-price paint on every bind, so recycled rows keep it.
    tvOldPrice.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG );
    helper.setVisible(R.id.tv_can_trial, item.getIzSign().equals("Y"));

    boolean canTrial = item.getIzSign().equals("Y");
    // Example: with the list flag true, an item signed "Y" shows its experience price and an item
    // signed "N" shows its current price; with the list flag false, every item shows its current
    // price.
    if(mCanTrial && canTrial) {
      helper.setText(R.id.tv_name, item.getExperienceDays() + "天vip体验")
              .setText(R.id.tv_price, String.valueOf(item.getExperiencePrice()))
              .setText(R.id.tv_old_price, "￥" + item.getCurrentPrice());
    } else {
      helper.setText(R.id.tv_name, item.getName())
              .setText(R.id.tv_price, String.valueOf(item.getCurrentPrice()))
              .setText(R.id.tv_old_price, "￥" + item.getOriginPrice());
    }

    //标签
    String tag = item.getTag();

    // A null tag and an empty tag both remove the tag view from the layout.
    if (tag == null || tag.isEmpty()) {
      helper.setGone(R.id.tv_tag, true);
    } else {
      helper.setText(R.id.tv_tag, tag).setGone(R.id.tv_tag, false);
    }

    // Both branches set a background, so a recycled row never keeps the previous item's selected
    // look.
    if (item.isChecked()) {
      helper.getView(R.id.fl_member_type).setBackgroundResource(R.drawable.bg_vip_member_type_selected);
    } else {
      helper.getView(R.id.fl_member_type).setBackgroundResource(R.drawable.bg_vip_member_type_normal);
    }


  }
}
