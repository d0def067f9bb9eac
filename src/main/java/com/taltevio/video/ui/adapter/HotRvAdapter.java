/*
 * Inflates the hot-list row layout for each string, but convert binds nothing, so every row shows
 * only the layout's own static content.
 */
package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;

import java.util.List;

public class HotRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotRvAdapter(List<String> data) {
        super(R.layout.item_rv_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

    }
}
