/*
 * Binds DPDrama items to cards on the star layout. Each card shows the cover with a placeholder,
 * the total episodes through episode_unit, the title and the episode index reached. A separate
 * override checks payload notifies against ITEM_0_PAYLOAD.
 */
package com.taltevio.video.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class StarRvAdapter extends BaseQuickAdapter<DPDrama, BaseViewHolder> {

    public static final int ITEM_0_PAYLOAD = 10001;

    public StarRvAdapter(List<? extends DPDrama> data) {
        // The unchecked cast lets callers pass a list of any DPDrama subtype, which is then
        // handled as List<DPDrama>.
        super(R.layout.item_rv_star, (List<DPDrama>) data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DPDrama entity) {
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.img_demo2)
                .url(entity.coverImage)
                .imageView(holder.getView(R.id.riv_photo))
                .build());

        CheckBox view = holder.getView(R.id.cb_select);

        // For example, a total of 24 fills the episode_unit placeholder with 24.
        holder.setText(R.id.tv_episodes, getContext().getString(R.string.episode_unit, entity.total));
        holder.setText(R.id.tv_playlet_name, entity.title);
        holder.setText(R.id.tv_watch_episodes, "观看至第" + entity.index + "集");
    }

    @Override
    protected void convert(BaseViewHolder holder, DPDrama item, @NonNull List<?> payloads) {
        for (int i : (List<Integer>) payloads) {
            if (i == ITEM_0_PAYLOAD) {
                CheckBox view = holder.getView(R.id.cb_select);
            }
        }
    }

}
