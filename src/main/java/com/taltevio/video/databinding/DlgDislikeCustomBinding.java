/*
 * Binds the dlg_dislike_custom layout, a LinearLayout root holding a TTDislikeListView and a
 * TextView. inflate builds the view tree from the layout and optionally adds it to the parent,
 * then passes it to bind. bind checks both children in order and either returns the holder or
 * throws NullPointerException with the resource name of the first one missing.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.taltevio.video.R;

public final class DlgDislikeCustomBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TTDislikeListView lvDislikeCustom;

    public final TextView tvPersonalizePrompt;

    private DlgDislikeCustomBinding(LinearLayout rootView, TTDislikeListView lvDislikeCustom,
            TextView tvPersonalizePrompt) {
        this.rootView = rootView;
        this.lvDislikeCustom = lvDislikeCustom;
        this.tvPersonalizePrompt = tvPersonalizePrompt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DlgDislikeCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DlgDislikeCustomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent shape the root's layout params,
        // while attachToParent alone decides whether the root is attached.
        View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DlgDislikeCustomBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.lv_dislike_custom;
            TTDislikeListView lvDislikeCustom = rootView.findViewById(id);
            if (lvDislikeCustom == null) {
                break missingId;
            }

            id = R.id.tv_personalize_prompt;
            TextView tvPersonalizePrompt = rootView.findViewById(id);
            if (tvPersonalizePrompt == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a missing child is reported
            // before a non-LinearLayout root could raise ClassCastException.
            return new DlgDislikeCustomBinding((LinearLayout) rootView, lvDislikeCustom,
                    tvPersonalizePrompt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
