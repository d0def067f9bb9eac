/*
 * Wraps the item_rv_episodes layout, whose root is a FrameLayout, exposing its lock image, rounded
 * image and name text as final fields. Views come either from inflate, which inflates and then
 * binds, or from a direct call to bind on an existing root. bind resolves the three ids in order
 * and throws on the first one that is absent, so a returned object never carries a null view.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvEpisodesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final RoundedImageView rivEpisodes;

    @NonNull
    public final TextView tvEpisodesName;

    private ItemRvEpisodesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLock,
            @NonNull RoundedImageView rivEpisodes, @NonNull TextView tvEpisodesName) {
        this.rootView = rootView;
        this.ivLock = ivLock;
        this.rivEpisodes = rivEpisodes;
        this.tvEpisodesName = tvEpisodesName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With the third argument false, the parent only supplies layout params. When
        // attachToParent is true, the explicit addView adds the root, and a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_rv_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvEpisodesBinding bind(@NonNull View rootView) {
        int id;
        // If iv_lock is found but riv_episodes is not, the break leaves id equal to
        // R.id.riv_episodes, and that is the name reported below.
        missingId: {
            id = R.id.iv_lock;
            ImageView ivLock = rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.riv_episodes;
            RoundedImageView rivEpisodes = rootView.findViewById(id);
            if (rivEpisodes == null) {
                break missingId;
            }

            id = R.id.tv_episodes_name;
            TextView tvEpisodesName = rootView.findViewById(id);
            if (tvEpisodesName == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new ItemRvEpisodesBinding((FrameLayout) rootView, ivLock, rivEpisodes, tvEpisodesName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
