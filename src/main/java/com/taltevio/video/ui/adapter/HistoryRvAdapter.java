/*
 * Shows watch-history dramas, each with a cover loaded through the app image loader, the title,
 * the episode count formatted from a string resource and the last watched episode. The payload
 * overload accepts ITEM_HISTORY_PAYLOAD but changes no views, so after a payload refresh the row
 * keeps the content from its last full bind.
 */
package com.taltevio.video.ui.adapter;

import com.bytedance.sdk.dp.DPDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class HistoryRvAdapter extends BaseQuickAdapter<DPDrama, BaseViewHolder> {

    public static final int ITEM_HISTORY_PAYLOAD = 10002;

    public HistoryRvAdapter(List<? extends DPDrama> data) {
        // The cast lets callers pass a list of any DPDrama subtype; rows are read only through
        // DPDrama fields.
        super(R.layout.item_rv_history, (List<DPDrama>) data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DPDrama bean) {
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(
                getContext(),
                ImageConfigImpl
                        .builder()
                        .placeholder(R.mipmap.img_demo2)
                        .url(bean.coverImage)
                        .imageView(holder.getView(R.id.riv_photo))
                        .build());
        // The cover goes to riv_photo with a placeholder while it loads.
        holder.setText(R.id.tv_playlet_name, bean.title)
                .setText(R.id.tv_episodes, getContext().getString(R.string.episode_unit, bean.total))
                .setText(R.id.tv_watch_episodes, "已看至第" + (bean.index) + "集");
    }

    @Override
    protected void convert(BaseViewHolder holder, DPDrama bean, List<?> payloads) {
        for (Integer integer : (List<Integer>) payloads) {
            switch (integer) {
                case ITEM_HISTORY_PAYLOAD:
                    break;
            }
        }
    }
}
