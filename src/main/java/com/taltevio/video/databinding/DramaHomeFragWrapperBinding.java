/*
 * Binds the drama_home_frag_wrapper layout, a FrameLayout root with one FrameLayout child,
 * flContainer. Both inflate overloads funnel into bind. Its single lookup either yields the holder
 * or ends in a NullPointerException carrying the resource name of R.id.fl_container.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class DramaHomeFragWrapperBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout flContainer;

    private DramaHomeFragWrapperBinding(FrameLayout rootView, FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DramaHomeFragWrapperBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's XML layout attributes are dropped during inflation, so
        // whoever adds it to a container later must supply layout params.
        return inflate(inflater, null, false);
    }

    public static DramaHomeFragWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.drama_home_frag_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DramaHomeFragWrapperBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fl_container;
            // findViewById also checks the root itself, so a root carrying fl_container would
            // satisfy this lookup.
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            return new DramaHomeFragWrapperBinding((FrameLayout) rootView, flContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
