package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.taltevio.video.ui.view.LoadMoreListView;

/**
 * View binding for activity_ad, holding four buttons and a load-more list.
 */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDraw;

  @NonNull
  public final Button btnGroMoreBidding;

  @NonNull
  public final Button btnInsert;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final LoadMoreListView rvMsg;

  private ActivityAdBinding(@NonNull LinearLayout rootView, @NonNull Button btnDraw,
      @NonNull Button btnGroMoreBidding, @NonNull Button btnInsert, @NonNull Button btnTest,
      @NonNull LoadMoreListView rvMsg) {
    this.rootView = rootView;
    this.btnDraw = btnDraw;
    this.btnGroMoreBidding = btnGroMoreBidding;
    this.btnInsert = btnInsert;
    this.btnTest = btnTest;
    this.rvMsg = rvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order, so the first missing one is the one reported.
    missingId: {
      id = R.id.btn_draw;
      Button btnDraw = rootView.findViewById(id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btn_gro_more_bidding;
      Button btnGroMoreBidding = rootView.findViewById(id);
      if (btnGroMoreBidding == null) {
        break missingId;
      }

      id = R.id.btn_insert;
      Button btnInsert = rootView.findViewById(id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      LoadMoreListView rvMsg = rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAdBinding((LinearLayout) rootView, btnDraw, btnGroMoreBidding, btnInsert,
          btnTest, rvMsg);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
