/*
 * Binds the fragment_category layout, a RelativeLayout root holding a RecyclerView, a
 * SmartRefreshLayout and two plain Views. inflate produces the view tree and optionally attaches
 * it. bind resolves the four children in the order rvCategory, srlCategory, viewTop, viewZw and
 * returns the holder only when all resolve. Otherwise it throws NullPointerException naming the
 * first unresolved ID.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCategoryBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView rvCategory;

    public final SmartRefreshLayout srlCategory;

    /**
     * Typed as plain View, so the layout may use any View subclass under these IDs without
     * breaking the lookup.
     */
    public final View viewTop;

    public final View viewZw;

    private FragmentCategoryBinding(RelativeLayout rootView, RecyclerView rvCategory,
            SmartRefreshLayout srlCategory, View viewTop, View viewZw) {
        this.rootView = rootView;
        this.rvCategory = rvCategory;
        this.srlCategory = srlCategory;
        this.viewTop = viewTop;
        this.viewZw = viewZw;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCategoryBinding bind(View rootView) {
        // Holds the ID being resolved. For example, if only view_zw is missing, the fourth lookup
        // breaks with id set to R.id.view_zw, and that name goes into the exception.
        int id;
        missingId: {
            id = R.id.rv_category;
            RecyclerView rvCategory = rootView.findViewById(id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.srl_category;
            SmartRefreshLayout srlCategory = rootView.findViewById(id);
            if (srlCategory == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.view_zw;
            View viewZw = rootView.findViewById(id);
            if (viewZw == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after all lookups, so a mismatched root type surfaces
            // as ClassCastException rather than as a missing view.
            return new FragmentCategoryBinding((RelativeLayout) rootView, rvCategory, srlCategory,
                    viewTop, viewZw);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
