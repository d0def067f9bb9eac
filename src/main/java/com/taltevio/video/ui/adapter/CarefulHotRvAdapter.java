/*
 * Lists CategoryListBean items in item_rv_common rows with name, category name, favourite count
 * and cover image. A payload bind with ITEM_Hot_PAYLOAD rewrites only the favourite count, so the
 * row refreshes without reloading its image.
 */
package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.CategoryListBean;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CarefulHotRvAdapter extends BaseQuickAdapter<CategoryListBean, BaseViewHolder> {
    /**
     * Payload code that asks a bind to refresh only the favourite count text.
     */
    public static final int ITEM_Hot_PAYLOAD = 0x2716;
    public CarefulHotRvAdapter(List<CategoryListBean> data) {
        super(R.layout.item_rv_common,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean item) {
        // The episodes view shows the favourite count followed by the fav_num string, so a count
        // of 12 yields "12" plus that suffix.
        helper.setText(R.id.tv_playlet_name,item.getName())
        .setText(R.id.tv_watch_episodes,item.getCategoryName())
        .setText(R.id.tv_episodes,item.getFavNum()+ getContext().getString(R.string.fav_num));
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageConfigImpl.builder()
                        .placeholder(R.mipmap.img_demo2)
                        .url(item.getCoverImg())
                        .imageView(helper.getView(R.id.riv_photo))
                        .build());

    }
    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        for (Integer payload : (List<Integer>) payloads) {
            switch (payload) {
                case ITEM_Hot_PAYLOAD:
                    helper.setText(R.id.tv_episodes, item.getFavNum() + getContext().getString(R.string.fav_num));
                    break;
                default:
                    break;
            }
        }
    }
}
