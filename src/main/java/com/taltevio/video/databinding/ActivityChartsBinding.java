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

/**
 * View binding for activity_charts, a RecyclerView inside a SmartRefreshLayout.
 */
public final class ActivityChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCharts;

  @NonNull
  public final SmartRefreshLayout srlCharts;

  private ActivityChartsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCharts,
      @NonNull SmartRefreshLayout srlCharts) {
    this.rootView = rootView;
    this.rvCharts = rvCharts;
    this.srlCharts = srlCharts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_charts, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartsBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so a break reports the right view.
    missingId: {
      id = R.id.rv_charts;
      RecyclerView rvCharts = rootView.findViewById(id);
      if (rvCharts == null) {
        break missingId;
      }

      id = R.id.srl_charts;
      SmartRefreshLayout srlCharts = rootView.findViewById(id);
      if (srlCharts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityChartsBinding((LinearLayout) rootView, rvCharts, srlCharts);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
