/*
 * Binds DPDrama search results to rows on the category list layout, showing each title,
 * description and cover with a placeholder. A separate override checks payload notifies against
 * ITEM_SEARCH_PAYLOAD.
 */
package com.taltevio.video.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SearchNormalRvAdapter extends BaseQuickAdapter<DPDrama, BaseViewHolder> {

    public static final int ITEM_SEARCH_PAYLOAD = 10002;

    public SearchNormalRvAdapter(List<? extends DPDrama> data) {
        // The unchecked cast lets callers pass a list of any DPDrama subtype, which the adapter
        // then handles as List<DPDrama>.
        super(R.layout.item_rv_category_list, (List<DPDrama>) data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DPDrama bean) {
        holder.setText(R.id.tv_category_name, bean.title)
                .setText(R.id.tv_desc, bean.desc);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.img_demo2)
                .url(bean.coverImage)
                .imageView(holder.getView(R.id.riv_photo))
                .build());
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, DPDrama bean, @NonNull List<?> payloads) {
        for (int i : (List<Integer>) payloads) {
            if (i == ITEM_SEARCH_PAYLOAD) {

            }
        }
    }
}
