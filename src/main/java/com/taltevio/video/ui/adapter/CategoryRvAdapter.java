/*
 * Binds DPDrama items to rows of a layout chosen by the caller, filling the title, the description
 * and the cover image. The payload bind walks the codes but changes nothing, so a partial refresh
 * leaves the row as it was.
 */
package com.taltevio.video.ui.adapter;

import android.util.Log;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CategoryRvAdapter extends BaseQuickAdapter<DPDrama, BaseViewHolder> {
    public static final int ITEM_CATEGORY_PAYLOAD = 10002;
    private boolean isShowRank;
    /**
     * The layout id comes from the caller and must contain tv_category_name, tv_desc and
     * riv_photo.
     */
    public CategoryRvAdapter(@LayoutRes int layoutResId, @Nullable List<? extends DPDrama> data,boolean isShowRank) {
        // The unchecked cast accepts a list of any DPDrama subtype.
        super(layoutResId, (List<DPDrama>) data);
        this.isShowRank=isShowRank;
    }

    @Override
    protected void convert(BaseViewHolder helper, DPDrama item) {
        // Logs each bound title at info level under the tag "TAG".
        Log.i("TAG", "convert: onSuccess   "+item.title);
        helper.setText(R.id.tv_category_name,item.title)
                .setText(R.id.tv_desc,item.desc);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageConfigImpl.builder()
                        .placeholder(R.mipmap.img_demo2)
                        .url(item.coverImage)
                        .imageView(helper.getView(R.id.riv_photo))
                        .build());

    }

    @Override
    protected void convert(BaseViewHolder helper, DPDrama item, List<?> payloads) {
        // Even ITEM_CATEGORY_PAYLOAD has no action, so a payload bind updates no view.
        for (Integer payload : (List<Integer>) payloads) {
            switch (payload) {
                case ITEM_CATEGORY_PAYLOAD:
                    break;
                default:
                    break;
            }
        }
    }
}
