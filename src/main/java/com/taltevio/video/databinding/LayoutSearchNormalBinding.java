/*
 * Binds the layout_search_normal layout, whose root is a ScrollView, to four child views: an
 * ImageView, a LinearLayout, a RecyclerView and a TagFlowLayout from the com.zhy.view.flowlayout
 * package. Both inflate overloads go through bind, which looks the four ids up in turn and
 * constructs the binding only when none is missing, otherwise throwing NullPointerException with
 * the first missing id's name.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The root field is a ScrollView, so getRoot returns that type and bind casts the given view to
 * it.
 */
public final class LayoutSearchNormalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rvSearchNormal;

  @NonNull
  public final TagFlowLayout tagFlow;

  private LayoutSearchNormalBinding(@NonNull ScrollView rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llHistory, @NonNull RecyclerView rvSearchNormal,
      @NonNull TagFlowLayout tagFlow) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llHistory = llHistory;
    this.rvSearchNormal = rvSearchNormal;
    this.tagFlow = tagFlow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // is what bind and its ScrollView cast need.
    View root = inflater.inflate(R.layout.layout_search_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_normal;
      RecyclerView rvSearchNormal = rootView.findViewById(id);
      if (rvSearchNormal == null) {
        break missingId;
      }

      // tag_flow must resolve to a TagFlowLayout; a view of another class with this id fails the
      // typed assignment with ClassCastException rather than the missing-view exception.
      id = R.id.tag_flow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      return new LayoutSearchNormalBinding((ScrollView) rootView, ivDelete, llHistory,
          rvSearchNormal, tagFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
