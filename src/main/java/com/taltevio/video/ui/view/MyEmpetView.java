/*
 * Builds empty-state views for a RecyclerView from one shared layout. Each view is inflated
 * against the RecyclerView for its layout params but is not attached to it.
 */
package com.taltevio.video.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.video.R;

public class MyEmpetView {

    public static View getEmptyView(Activity context, RecyclerView recyclerView) {
        return context.getLayoutInflater().inflate(R.layout.layout_comm_empty_view, recyclerView, false);
    }

    public static View getDateEmptyView(Activity context, RecyclerView recyclerView, int type) {
        View vi = context.getLayoutInflater().inflate(R.layout.layout_comm_empty_view, recyclerView, false);
        ImageView em = vi.findViewById(R.id.img_empty_ico);
        TextView tv_txt = vi.findViewById(R.id.tv_txt);
        // Types 1 and 2 show the no-data icon with their own text. Type 3 uses a black background
        // and no icon. Any other type keeps the layout's defaults.
        if (type == 1) {
            em.setImageResource(R.mipmap.icon_no_data);
            tv_txt.setText("暂无搜索结果");
        } else if (type == 2) {
            em.setImageResource(R.mipmap.icon_no_data);
            tv_txt.setText("暂无收藏哦");
        } else if (type == 3) {
            vi.setBackgroundColor(Color.BLACK);
            em.setImageDrawable(null);
            tv_txt.setText("暂无推荐");
        }
        return vi;
    }

}
