/*
 * Gives typed access to the views of the ttdp_drama_list_dialog_layout layout. The root is a
 * LinearLayout holding a close image, a DPInterceptLinearLayout, a label row, title and
 * total-count text, a RecyclerView and one further view. inflate builds the tree and calls bind,
 * which looks up seven views by ID in a fixed order and throws on the first absent one, naming it.
 * The root doubles as ttdpDialogLayout, so that field and getRoot() refer to one view.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.dp.core.business.view.DPInterceptLinearLayout;
import com.taltevio.video.R;

public final class TtdpDramaListDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ttdpClose;

  @NonNull
  public final DPInterceptLinearLayout ttdpContentLayout;

  @NonNull
  public final LinearLayout ttdpDialogLayout;

  @NonNull
  public final LinearLayout ttdpDramaLabelLayout;

  @NonNull
  public final TextView ttdpDramaTitle;

  @NonNull
  public final TextView ttdpDramaTotalNum;

  @NonNull
  public final RecyclerView ttdpRecyclerView;

  /**
   * This field is typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View ttdpViewCancel1;

  private TtdpDramaListDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ttdpClose, @NonNull DPInterceptLinearLayout ttdpContentLayout,
      @NonNull LinearLayout ttdpDialogLayout, @NonNull LinearLayout ttdpDramaLabelLayout,
      @NonNull TextView ttdpDramaTitle, @NonNull TextView ttdpDramaTotalNum,
      @NonNull RecyclerView ttdpRecyclerView, @NonNull View ttdpViewCancel1) {
    this.rootView = rootView;
    this.ttdpClose = ttdpClose;
    this.ttdpContentLayout = ttdpContentLayout;
    this.ttdpDialogLayout = ttdpDialogLayout;
    this.ttdpDramaLabelLayout = ttdpDramaLabelLayout;
    this.ttdpDramaTitle = ttdpDramaTitle;
    this.ttdpDramaTotalNum = ttdpDramaTotalNum;
    this.ttdpRecyclerView = ttdpRecyclerView;
    this.ttdpViewCancel1 = ttdpViewCancel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtdpDramaListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtdpDramaListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout params. Attaching
    // is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ttdp_drama_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtdpDramaListDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ttdp_close;
      ImageView ttdpClose = rootView.findViewById(id);
      if (ttdpClose == null) {
        break missingId;
      }

      id = R.id.ttdp_content_layout;
      // findViewById takes its type from the variable, so a view of another class under this ID
      // throws ClassCastException here rather than reaching the null check.
      DPInterceptLinearLayout ttdpContentLayout = rootView.findViewById(id);
      if (ttdpContentLayout == null) {
        break missingId;
      }

      // This view is taken from the root without a lookup, so this step cannot fail a null check
      // and leaves id unchanged.
      LinearLayout ttdpDialogLayout = (LinearLayout) rootView;

      id = R.id.ttdp_drama_label_layout;
      LinearLayout ttdpDramaLabelLayout = rootView.findViewById(id);
      if (ttdpDramaLabelLayout == null) {
        break missingId;
      }

      id = R.id.ttdp_drama_title;
      TextView ttdpDramaTitle = rootView.findViewById(id);
      if (ttdpDramaTitle == null) {
        break missingId;
      }

      id = R.id.ttdp_drama_total_num;
      TextView ttdpDramaTotalNum = rootView.findViewById(id);
      if (ttdpDramaTotalNum == null) {
        break missingId;
      }

      id = R.id.ttdp_recycler_view;
      RecyclerView ttdpRecyclerView = rootView.findViewById(id);
      if (ttdpRecyclerView == null) {
        break missingId;
      }

      id = R.id.ttdp_view_cancel1;
      View ttdpViewCancel1 = rootView.findViewById(id);
      if (ttdpViewCancel1 == null) {
        break missingId;
      }

      return new TtdpDramaListDialogLayoutBinding((LinearLayout) rootView, ttdpClose, ttdpContentLayout, ttdpDialogLayout, ttdpDramaLabelLayout, ttdpDramaTitle, ttdpDramaTotalNum, ttdpRecyclerView, ttdpViewCancel1);
    }
    // For example, if every lookup before ttdp_recycler_view succeeds and that one returns null,
    // id still holds R.id.ttdp_recycler_view and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
