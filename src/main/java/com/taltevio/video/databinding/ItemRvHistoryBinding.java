/*
 * Gives typed access to the five child views of the item_rv_history layout: a star image, a
 * rounded photo and three text views, under a RelativeLayout root. inflate produces the tree and
 * then calls bind, and bind also works on a root the caller supplies. bind looks up the ids in a
 * fixed order and gives up at the first missing one, so no instance is created with a null view.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final RoundedImageView rivPhoto;

    @NonNull
    public final TextView tvEpisodes;

    @NonNull
    public final TextView tvPlayletName;

    @NonNull
    public final TextView tvWatchEpisodes;

    private ItemRvHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStar,
            @NonNull RoundedImageView rivPhoto, @NonNull TextView tvEpisodes, @NonNull TextView tvPlayletName,
            @NonNull TextView tvWatchEpisodes) {
        this.rootView = rootView;
        this.ivStar = ivStar;
        this.rivPhoto = rivPhoto;
        this.tvEpisodes = tvEpisodes;
        this.tvPlayletName = tvPlayletName;
        this.tvWatchEpisodes = tvWatchEpisodes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement of the root to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is disabled in the inflater so the parent only sets layout params. The later
        // addView attaches explicitly, and if attachToParent is true it throws
        // NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.item_rv_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id is reported. With both iv_star and riv_photo
        // missing, the break happens at iv_star, so only that name appears in the message.
        missingId: {
            id = R.id.iv_star;
            ImageView ivStar = rootView.findViewById(id);
            if (ivStar == null) {
                break missingId;
            }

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

            id = R.id.tv_watch_episodes;
            TextView tvWatchEpisodes = rootView.findViewById(id);
            if (tvWatchEpisodes == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; it runs only after all five views have been
            // found, and it throws ClassCastException otherwise.
            return new ItemRvHistoryBinding((RelativeLayout) rootView, ivStar, rivPhoto, tvEpisodes, tvPlayletName,
                    tvWatchEpisodes);
        }
        // The numeric id is turned into its resource name so the exception text points at the
        // exact missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
