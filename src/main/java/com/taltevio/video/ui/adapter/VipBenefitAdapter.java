/*
 * Binds member benefits to rows, loading each icon from the benefit's image URL and showing the
 * benefit name beside it.
 */
package com.taltevio.video.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.VipBuyBean;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class VipBenefitAdapter extends BaseQuickAdapter<VipBuyBean.MemberBenefitsBean, BaseViewHolder> {
    public VipBenefitAdapter(List<VipBuyBean.MemberBenefitsBean> data) {
        super(R.layout.item_rv_vip_benifit, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VipBuyBean.MemberBenefitsBean benefitsListDTO) {
        // Unlike the cover-loading adapters beside it, this one sets no placeholder, so nothing is
        // configured to show before the icon loads.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .url(benefitsListDTO.getImg())
                .imageView(baseViewHolder.getView(R.id.iv_icon))
                .build());
        baseViewHolder.setText(R.id.benefit_name, benefitsListDTO.getName());
    }
}
