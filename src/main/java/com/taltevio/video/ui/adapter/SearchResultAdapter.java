package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.CategoryListBean;

import java.util.List;

/**
 * Uses the category list layout, but convert binds nothing, so rows show the layout defaults.
 */
public class SearchResultAdapter extends BaseQuickAdapter<CategoryListBean, BaseViewHolder> {

    public SearchResultAdapter(List<CategoryListBean> data) {
        super(R.layout.item_rv_category_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryListBean bean) {
    }
}
