/*
 * Binds the single TextView tv_my_tool of the item_rv_my layout, with a LinearLayout as the root.
 * inflate builds the tree and passes it to bind, which can also be called directly on an inflated
 * root. With only one required view, bind uses a plain null check instead of a labeled block.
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

public final class ItemRvMyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMyTool;

    private ItemRvMyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMyTool) {
        this.rootView = rootView;
        this.tvMyTool = tvMyTool;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvMyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params here. addView does the attaching and needs a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_rv_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvMyBinding bind(@NonNull View rootView) {
        int id = R.id.tv_my_tool;
        TextView tvMyTool = rootView.findViewById(id);
        // A null result means the layout has no tv_my_tool. Its resource name is put into the
        // exception rather than returning a binding with a null field.
        if (tvMyTool == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
        return new ItemRvMyBinding((LinearLayout) rootView, tvMyTool);
    }
}
