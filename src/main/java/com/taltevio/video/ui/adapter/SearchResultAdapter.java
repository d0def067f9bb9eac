/*
 * Binds CategoryListBean playlets for search results. It shares the category list layout with the
 * DPDrama search rows but also fills an episode count and a favourite star. A full bind draws the
 * text, the star and the cover; the payload override skips the text and the cover.
 */
package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.CategoryListBean;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * Rows of server playlets on the category list layout: cover, name, episode count, description
 * and the favourite star. Any payload notify rebinds only the star.
 */
public class SearchResultAdapter extends BaseQuickAdapter<CategoryListBean, BaseViewHolder> {

    public SearchResultAdapter(List<CategoryListBean> data) {
        super(R.layout.item_rv_category_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryListBean bean) {
        // The episode count goes through the episode_unit string, e.g. a total of 24 fills its
        // placeholder with 24.
        holder.setText(R.id.tv_category_name, bean.getName())
                .setText(R.id.tv_episodes, getContext().getString(R.string.episode_unit, bean.getTotalEpisode()))
                .setText(R.id.tv_desc, bean.getDescription())
                .setImageResource(R.id.iv_star, bean.isIzFav() ? R.mipmap.icon_collect : R.mipmap.icon_un_collect);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.img_demo2)
                .url(bean.getCoverImg())
                .imageView(holder.getView(R.id.riv_photo))
                .build());
    }

    /**
     * Does not call super or read the payload values, so the cover is not reloaded on these
     * notifies.
     */
    @Override
    protected void convert(BaseViewHolder holder, CategoryListBean bean, List<?> payloads) {
        holder.setImageResource(R.id.iv_star, bean.isIzFav() ? R.mipmap.icon_collect : R.mipmap.icon_un_collect);
    }
}
