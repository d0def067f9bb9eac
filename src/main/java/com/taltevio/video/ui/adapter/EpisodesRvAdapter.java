/*
 * Lists a drama's episodes and marks the one whose episode index equals the stored playing
 * position. A full bind sets the name and lock icon and loads the cover through the app image
 * loader. setPlayingPos stores a new index and requests a payload refresh of every row, which the
 * payload overload handles by redrawing only the name and icon, leaving covers untouched.
 * mPlayingPos starts at -1, so no row is marked until setPlayingPos is called.
 */
package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.DPDramaEntity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class EpisodesRvAdapter extends BaseQuickAdapter<DPDramaEntity, BaseViewHolder> {

    public static final int ITEM_EPISODE_PAYLOAD = 10004;

    private String mCover;

    private int mPlayingPos;

    public EpisodesRvAdapter(List<DPDramaEntity> data) {
        super(R.layout.item_rv_episodes, data);
        mPlayingPos = -1;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    @Override
    protected void convert(BaseViewHolder holder, DPDramaEntity bean) {
        // The playing label and icon apply only when the index matches and isIzLock() is true.
        // Otherwise the episode name is shown, with the lock image cleared (resource 0) when
        // isIzLock() is true and set to icon_lock when it is false.
        if (bean.getEpisodeIndex() == mPlayingPos && bean.isIzLock()) {
            holder.setImageResource(R.id.iv_lock, R.mipmap.icon_playing)
                    .setText(R.id.tv_episodes_name, R.string.playing);
        } else {
            holder.setText(R.id.tv_episodes_name, bean.getEpisodeName())
                    .setImageResource(R.id.iv_lock, bean.isIzLock() ? 0 : R.mipmap.icon_lock);
        }
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(
                getContext(),
                ImageConfigImpl
                        .builder()
                        .placeholder(R.mipmap.img_demo2)
                        .url(bean.getCoverImg())
                        .imageView(holder.getView(R.id.riv_episodes))
                        .build());
    }

    @Override
    protected void convert(BaseViewHolder holder, DPDramaEntity bean, List<?> payloads) {
        // Every payload sent to this adapter must be an Integer, since the list is iterated as
        // Integers; unknown codes fall through the switch and change nothing.
        for (Integer integer : (List<Integer>) payloads) {
            switch (integer) {
                case ITEM_EPISODE_PAYLOAD:
                    if (bean.getEpisodeIndex() == mPlayingPos && bean.isIzLock()) {
                        holder.setImageResource(R.id.iv_lock, R.mipmap.icon_playing)
                                .setText(R.id.tv_episodes_name, R.string.playing);
                    } else {
                        holder.setText(R.id.tv_episodes_name, bean.getEpisodeName())
                                .setImageResource(R.id.iv_lock, bean.isIzLock() ? 0 : R.mipmap.icon_lock);
                    }
                    break;
            }
        }
    }

    public void setPlayingPos(int playingPos) {
        mPlayingPos = playingPos;
        // Covers the whole data range with the payload, so only the text and icon path runs; for
        // example, 30 episodes give 30 partial rebinds and no image reloads.
        notifyItemRangeChanged(0,getData().size(),ITEM_EPISODE_PAYLOAD);
    }
}
