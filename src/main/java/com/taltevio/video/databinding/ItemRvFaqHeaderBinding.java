/*
 * Binds the two children of the item_rv_faq_header layout, an icon and a title, with a
 * LinearLayout as the root. inflate creates the tree and passes it to bind, and bind can also wrap
 * a root inflated elsewhere. The two ids are resolved in order, and the first missing one raises
 * an exception naming it.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ItemRvFaqHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFaqHeaderIcon;

    @NonNull
    public final TextView tvFaqHeaderTitle;

    private ItemRvFaqHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFaqHeaderIcon,
            @NonNull TextView tvFaqHeaderTitle) {
        this.rootView = rootView;
        this.ivFaqHeaderIcon = ivFaqHeaderIcon;
        this.tvFaqHeaderTitle = tvFaqHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvFaqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must insert the returned root into its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFaqHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params because attaching is turned off here. The
        // explicit addView attaches instead, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_rv_faq_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFaqHeaderBinding bind(@NonNull View rootView) {
        int id;
        // If the icon is found but the title is not, id is R.id.tv_faq_header_title at the break
        // and is reported as the missing view.
        missingId: {
            id = R.id.iv_faq_header_icon;
            ImageView ivFaqHeaderIcon = rootView.findViewById(id);
            if (ivFaqHeaderIcon == null) {
                break missingId;
            }

            id = R.id.tv_faq_header_title;
            TextView tvFaqHeaderTitle = rootView.findViewById(id);
            if (tvFaqHeaderTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new ItemRvFaqHeaderBinding((LinearLayout) rootView, ivFaqHeaderIcon, tvFaqHeaderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
