/*
 * Maps the fragment_star layout, a LinearLayout root holding a list and a separate refresh layout,
 * onto typed final fields. inflate produces the tree and delegates to bind. bind resolves the list
 * first and the refresh view second, stopping at the first one that is absent.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final SmartRefreshLayout srlStar;

  private FragmentStarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvStar,
      @NonNull SmartRefreshLayout srlStar) {
    this.rootView = rootView;
    this.rvStar = rvStar;
    this.srlStar = srlStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached. When attachToParent is true it is added as the last child of
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in 'id'.
    int id;
    missingId: {
      id = R.id.rv_star;
      RecyclerView rvStar = rootView.findViewById(id);
      if (rvStar == null) {
        break missingId;
      }

      // Reached only when the list was found. If both views are absent, the error names rv_star
      // alone, because rv_star is checked first.
      id = R.id.srl_star;
      SmartRefreshLayout srlStar = rootView.findViewById(id);
      if (srlStar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentStarBinding((LinearLayout) rootView, rvStar, srlStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
