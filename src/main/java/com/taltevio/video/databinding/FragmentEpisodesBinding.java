/*
 * Binds the fragment_episodes layout, a FrameLayout root around a single RecyclerView. inflate
 * creates the tree and passes it to bind. bind returns the holder when rv_episodes is found and
 * otherwise throws NullPointerException carrying that ID's resource name.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class FragmentEpisodesBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView rvEpisodes;

    private FragmentEpisodesBinding(FrameLayout rootView, RecyclerView rvEpisodes) {
        this.rootView = rootView;
        this.rvEpisodes = rvEpisodes;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentEpisodesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEpisodesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params on the root.
        // A true attachToParent with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.fragment_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEpisodesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_episodes;
            RecyclerView rvEpisodes = rootView.findViewById(id);
            if (rvEpisodes == null) {
                break missingId;
            }

            // rvEpisodes is looked up before the root cast, so the missing-view error takes
            // precedence over a wrong root type.
            return new FragmentEpisodesBinding((FrameLayout) rootView, rvEpisodes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
