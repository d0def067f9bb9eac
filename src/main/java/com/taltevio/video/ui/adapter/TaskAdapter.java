/*
 * Binds welfare tasks to rows of the task layout, showing each task's title and description as the
 * bean returns them, with no payload override.
 */
package com.taltevio.video.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.WelfareBean;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<WelfareBean.TaskBean, BaseViewHolder> {

    public TaskAdapter(List<WelfareBean.TaskBean> data) {
        super(R.layout.item_welfare_task, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WelfareBean.TaskBean taskBean) {
        baseViewHolder.setText(R.id.tv_task_title,taskBean.getTitle());
        baseViewHolder.setText(R.id.tv_task_desc,taskBean.getDesc());
    }
}
