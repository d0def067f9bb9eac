/*
 * Holds the four TextViews of the item_rv_hot layout under a LinearLayout root. inflate creates
 * the layout and passes it to bind, and callers with an existing root can call bind themselves.
 * bind resolves tv_index, tv_num, tv_video_name and tv_views_num in that order and throws at the
 * first absent view, so a constructed binding has all four fields set.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ItemRvHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvVideoName;

    @NonNull
    public final TextView tvViewsNum;

    private ItemRvHotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndex, @NonNull TextView tvNum,
            @NonNull TextView tvVideoName, @NonNull TextView tvViewsNum) {
        this.rootView = rootView;
        this.tvIndex = tvIndex;
        this.tvNum = tvNum;
        this.tvVideoName = tvVideoName;
        this.tvViewsNum = tvViewsNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params; the caller is responsible for adding
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false so the parent only contributes layout params. Attaching happens
        // through addView, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_rv_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvHotBinding bind(@NonNull View rootView) {
        int id;
        // For instance, if tv_index and tv_num exist but tv_video_name does not, id holds
        // R.id.tv_video_name after the break and that name is reported.
        missingId: {
            id = R.id.tv_index;
            TextView tvIndex = rootView.findViewById(id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_video_name;
            TextView tvVideoName = rootView.findViewById(id);
            if (tvVideoName == null) {
                break missingId;
            }

            id = R.id.tv_views_num;
            TextView tvViewsNum = rootView.findViewById(id);
            if (tvViewsNum == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails this cast with ClassCastException.
            return new ItemRvHotBinding((LinearLayout) rootView, tvIndex, tvNum, tvVideoName, tvViewsNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
