/*
 * Binds the fragment_recommend layout, whose root is itself the refresh layout, to typed fields.
 * inflate builds the tree and passes its root to bind. bind checks only for the list view by id
 * and reuses the root as the refresh view, so the holder keeps the root and the list.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvPlay;

  @NonNull
  public final SmartRefreshLayout srlRecommend;

  private FragmentRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvPlay, @NonNull SmartRefreshLayout srlRecommend) {
    this.rootView = rootView;
    this.rvPlay = rvPlay;
    this.srlRecommend = srlRecommend;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. The tree is attached afterwards when asked, so
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in 'id'.
    int id;
    missingId: {
      id = R.id.rv_play;
      RecyclerView rvPlay = rootView.findViewById(id);
      if (rvPlay == null) {
        break missingId;
      }

      // No lookup here: the refresh view is the root itself, so srlRecommend and getRoot() return
      // the same object. A root of another type throws ClassCastException rather than the
      // missing-view error.
      SmartRefreshLayout srlRecommend = (SmartRefreshLayout) rootView;

      return new FragmentRecommendBinding((SmartRefreshLayout) rootView, rvPlay, srlRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
