/*
 * Binds the item_rv_common layout, whose root is a LinearLayout, to four typed child view fields.
 * inflate builds the tree and passes it to bind, and bind can also be called on a root the caller
 * already has. Each required child is searched for by id in turn. The first missing one ends the
 * search with a NullPointerException that names its resource, so an instance is never left partly
 * filled.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView rivPhoto;

    @NonNull
    public final TextView tvEpisodes;

    @NonNull
    public final TextView tvPlayletName;

    @NonNull
    public final TextView tvWatchEpisodes;

    private ItemRvCommonBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView rivPhoto,
            @NonNull TextView tvEpisodes, @NonNull TextView tvPlayletName, @NonNull TextView tvWatchEpisodes) {
        this.rootView = rootView;
        this.rivPhoto = rivPhoto;
        this.tvEpisodes = tvEpisodes;
        this.tvPlayletName = tvPlayletName;
        this.tvWatchEpisodes = tvWatchEpisodes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root returned by getRoot still has to be placed
        // into a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params, and false stops the
        // inflater from attaching it. The addView below does the attaching instead, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_rv_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvCommonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the view it was looking for. The code
        // after the block turns that id into a resource name such as the one for tv_playlet_name.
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

            id = R.id.tv_watch_episodes;
            TextView tvWatchEpisodes = rootView.findViewById(id);
            if (tvWatchEpisodes == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type fails here with
            // ClassCastException.
            return new ItemRvCommonBinding((LinearLayout) rootView, rivPhoto, tvEpisodes, tvPlayletName, tvWatchEpisodes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
