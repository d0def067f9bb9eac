/*
 * Binds CategoryListBean items to item_rv_common rows with name, favourite count and the image
 * from getImg. A payload bind with ITEM_CAREFUL_PAYLOAD updates only the favourite count text and
 * leaves the cover as it is.
 */
package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.CategoryListBean;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CarefulWeRvAdapter extends BaseQuickAdapter<CategoryListBean, BaseViewHolder> {
    /**
     * Payload code that limits a bind to refreshing the favourite count.
     */
    public static final int ITEM_CAREFUL_PAYLOAD = 10012;
    public CarefulWeRvAdapter(List<CategoryListBean> data) {
        super(R.layout.item_rv_common,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean item) {
        // The favourite count is joined with the fav_num string, so 5 shows as "5" followed by
        // that text.
        helper.setText(R.id.tv_playlet_name,item.getName())
        .setText(R.id.tv_episodes,item.getFavNum() + getContext().getString(R.string.fav_num));
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageConfigImpl.builder()
                        .placeholder(R.mipmap.img_demo2)
                        .url(item.getImg())
                        .imageView(helper.getView(R.id.riv_photo))
                        .build());
    }
    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        for (Integer payload : (List<Integer>) payloads) {
            switch (payload) {
                case ITEM_CAREFUL_PAYLOAD:
                    helper.setText(R.id.tv_episodes, item.getFavNum() + getContext().getString(R.string.fav_num));
                    break;
                default:
                    break;
            }
        }
    }

}
