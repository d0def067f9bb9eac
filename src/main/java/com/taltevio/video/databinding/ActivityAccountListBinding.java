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
import com.taltevio.video.ui.view.TitleView;

/**
 * View binding for activity_account_list; bind throws if a required view is missing.
 */
public final class ActivityAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final TitleView tvAccountTitle;

  private ActivityAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAccountList, @NonNull TitleView tvAccountTitle) {
    this.rootView = rootView;
    this.rvAccountList = rvAccountList;
    this.tvAccountTitle = tvAccountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break reports exactly the missing view.
    missingId: {
      id = R.id.rv_account_list;
      RecyclerView rvAccountList = rootView.findViewById(id);
      if (rvAccountList == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TitleView tvAccountTitle = rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAccountListBinding((LinearLayout) rootView, rvAccountList,
          tvAccountTitle);
    }
    // Resolves the id to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
