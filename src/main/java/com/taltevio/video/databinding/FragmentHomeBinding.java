/*
 * Binds the fragment_home layout, a FrameLayout root with a MagicIndicator, a TextView and a
 * NoScrollViewPager. inflate builds the tree and optionally attaches it, then passes it to bind.
 * bind resolves the three children in that order and either constructs the holder or throws
 * NullPointerException naming the first ID not found.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.taltevio.video.ui.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MagicIndicator magicIndicator;

    public final TextView tvManageBtn;

    /**
     * Declared as NoScrollViewPager, so the view under vp_home must be of that class, or the
     * assignment in bind fails with ClassCastException.
     */
    public final NoScrollViewPager vpHome;

    private FragmentHomeBinding(FrameLayout rootView, MagicIndicator magicIndicator,
            TextView tvManageBtn, NoScrollViewPager vpHome) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.tvManageBtn = tvManageBtn;
        this.vpHome = vpHome;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; the root is attached only through addView below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // Tracks the ID under lookup. For example, if tv_manage_btn is absent, the second lookup
        // breaks with id equal to R.id.tv_manage_btn, and that name is thrown.
        int id;
        missingId: {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.tv_manage_btn;
            TextView tvManageBtn = rootView.findViewById(id);
            if (tvManageBtn == null) {
                break missingId;
            }

            id = R.id.vp_home;
            NoScrollViewPager vpHome = rootView.findViewById(id);
            if (vpHome == null) {
                break missingId;
            }

            return new FragmentHomeBinding((FrameLayout) rootView, magicIndicator, tvManageBtn,
                    vpHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
