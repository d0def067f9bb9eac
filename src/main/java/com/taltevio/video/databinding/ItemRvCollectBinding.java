/*
 * Gives typed access to the five child views of the item_rv_collect layout, with a RelativeLayout
 * as the root. Callers either call inflate, which builds the view tree and then hands it to bind,
 * or pass an already inflated root straight to bind. bind looks up each child by id in a fixed
 * order and stops at the first one it cannot find. Because of that, a binding that is successfully
 * built has every field non-null.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvCollectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView rivPhoto;

    @NonNull
    public final TextView tvEpisodes;

    @NonNull
    public final TextView tvPlayletName;

    @NonNull
    public final TextView tvStarBtn;

    @NonNull
    public final TextView tvWatchEpisodes;

    private ItemRvCollectBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView rivPhoto,
            @NonNull TextView tvEpisodes, @NonNull TextView tvPlayletName, @NonNull TextView tvStarBtn,
            @NonNull TextView tvWatchEpisodes) {
        this.rootView = rootView;
        this.rivPhoto = rivPhoto;
        this.tvEpisodes = tvEpisodes;
        this.tvPlayletName = tvPlayletName;
        this.tvStarBtn = tvStarBtn;
        this.tvWatchEpisodes = tvWatchEpisodes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with no attaching gives a detached root that has no layout params
        // from any parent; the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the parent is used only to create the root's
        // layout params. Attaching happens through the explicit addView below, which throws
        // NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.item_rv_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvCollectBinding bind(@NonNull View rootView) {
        int id;
        // id is declared outside the labeled block so it still holds the failing lookup's id after
        // a break. For example, if tv_star_btn is absent, id is R.id.tv_star_btn when the message
        // is built.
        missingId: {
            id = R.id.riv_photo;
            RoundedImageView rivPhoto = rootView.findViewById(id);
            if (rivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_episodes;
            TextView tvEpisodes = rootView.findViewById(id);
            if (tvEpisodes == null) {
                break missingId;
            }

            id = R.id.tv_playlet_name;
            TextView tvPlayletName = rootView.findViewById(id);
            if (tvPlayletName == null) {
                break missingId;
            }

            id = R.id.tv_star_btn;
            TextView tvStarBtn = rootView.findViewById(id);
            if (tvStarBtn == null) {
                break missingId;
            }

            id = R.id.tv_watch_episodes;
            TextView tvWatchEpisodes = rootView.findViewById(id);
            if (tvWatchEpisodes == null) {
                break missingId;
            }

            // This cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here, even after all five lookups have succeeded.
            return new ItemRvCollectBinding((RelativeLayout) rootView, rivPhoto, tvEpisodes, tvPlayletName, tvStarBtn,
                    tvWatchEpisodes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
