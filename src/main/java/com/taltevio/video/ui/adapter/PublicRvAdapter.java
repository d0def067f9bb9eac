/*
 * Inflates the public item layout for each string in the list, but convert binds nothing, so every
 * row shows the layout as inflated.
 */
package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;

import java.util.List;

public class PublicRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PublicRvAdapter(List<String> data) {
        super(R.layout.item_rv_public, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {

    }

}
