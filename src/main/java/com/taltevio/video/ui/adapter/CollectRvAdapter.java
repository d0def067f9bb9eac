/*
 * Binds saved StarEntity items to item_rv_collect rows, showing the playlet's name, total episode
 * count, last watched episode name and cover. Every value apart from the watched episode comes
 * from the entity's playlet.
 */
package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.StarEntity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CollectRvAdapter extends BaseQuickAdapter<StarEntity, BaseViewHolder> {
    /**
     * Shares the value 10002 with CategoryRvAdapter's payload code; each adapter compares only
     * against its own constant.
     */
    public static final int ITEM_COLLECT_PAYLOAD = 10002;
    public CollectRvAdapter(List<StarEntity> data) {
        super(R.layout.item_rv_collect,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarEntity starEntity) {
        helper
            .setText(R.id.tv_playlet_name,starEntity.getAppPlaylet().getName()).
        setText(R.id.tv_episodes, getContext().getString(R.string.episode_unit, starEntity.getAppPlaylet().getTotalEpisode())).
        setText(R.id.tv_watch_episodes,starEntity.getViewEpisodeName());
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageConfigImpl.builder()
                        .placeholder(R.mipmap.img_demo2)
                        .url(starEntity.getAppPlaylet().getCoverImg())
                        .imageView(helper.getView(R.id.riv_photo))
                        .build());
    }

    @Override
    protected void convert(BaseViewHolder helper, StarEntity bean, List<?> payloads) {
        // A matching payload does nothing, so a payload bind leaves the row unchanged.
        for (Integer payload : (List<Integer>) payloads) {
            switch (payload) {
                case ITEM_COLLECT_PAYLOAD:
                    break;
                default:
                    break;
            }
        }
    }
}
