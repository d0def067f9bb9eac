// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): the drama feed widget, here a plain list of titles (the SDK's video feed is not rebuilt).
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DPDrawWidget implements IDPWidget {
    private final DPDramaStore store;
    private final DPWidgetDrawParams params;
    private final FeedFragment fragment = new FeedFragment();
    private boolean destroyed;

    DPDrawWidget(DPDramaStore store, DPWidgetDrawParams params) {
        this.store = store;
        this.params = params;
        fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void destroy() {
        destroyed = true;
        fragment.widget = null;
    }

    /** The feed has no episode of its own. */
    @Override
    public int getCurrentDramaIndex() {
        return 0;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
    }

    private View createView(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        List<DPDrama> dramas = store.all();
        List<Map<String, Object>> shown = new ArrayList<>();
        for (int i = 0; i < dramas.size(); i++) {
            DPDrama drama = dramas.get(i);
            TextView row = new TextView(context);
            row.setText(drama.title);
            row.setTextColor(Color.WHITE);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(padding, padding, padding, padding);
            int position = i;
            row.setOnClickListener(v -> enter(v.getContext(), drama, position));
            list.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Map<String, Object> item = new HashMap<>();
            item.put("drama_id", drama.id);
            item.put("title", drama.title);
            shown.add(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.setBackgroundColor(Color.BLACK);
        scroll.addView(list);
        if (params.listener != null) {
            params.listener.onDPRequestSuccess(shown);
        }
        return scroll;
    }

    /** A tapped drama goes to the detail config's enter delegate. */
    private void enter(Context context, DPDrama drama, int position) {
        DPDramaDetailConfig config = params.detailConfig;
        if (destroyed || config == null || config.getEnterDelegate() == null) {
            return;
        }
        config.getEnterDelegate().onEnter(context, drama, position);
    }

    public static class FeedFragment extends Fragment {
        DPDrawWidget widget;

        public FeedFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (widget == null) {
                // Restored by the system without its widget: nothing to list.
                return new FrameLayout(requireContext());
            }
            return widget.createView(requireContext());
        }
    }
}
