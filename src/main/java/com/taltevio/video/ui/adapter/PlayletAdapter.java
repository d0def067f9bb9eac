/*
 * Binds DPDrama items to playlet cards. Each card shows the cover with a placeholder, the total
 * episode count, the title and the episode index reached, each count wrapped in fixed text. A
 * separate override checks payload notifies against ITEM_0_PAYLOAD.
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

public class PlayletAdapter extends BaseQuickAdapter<DPDrama, BaseViewHolder> {

    public static final int ITEM_0_PAYLOAD = 10001;

    public PlayletAdapter(List<? extends DPDrama> data) {
        // The unchecked cast lets callers pass a list of any DPDrama subtype, which the adapter
        // then treats as List<DPDrama>.
        super(R.layout.item_rv_playlet, (List<DPDrama>) data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DPDrama entity) {
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.img_demo2)
                .url(entity.coverImage)
                .imageView(holder.getView(R.id.riv_photo))
                .build());
        holder.setText(R.id.tv_episodes, "共" + entity.total + "集");
        holder.setText(R.id.tv_playlet_name, entity.title);
        // The index is shown as the drama object holds it, with no offset applied.
        holder.setText(R.id.tv_watch_episodes, "已看至第" + entity.index + "集");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DPDrama item, @NonNull List<?> payloads) {
        for (int i : (List<Integer>) payloads) {
            if (i == ITEM_0_PAYLOAD) {
            }
        }
    }

}
