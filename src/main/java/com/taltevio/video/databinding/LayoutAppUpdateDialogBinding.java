/*
 * Binds the layout_app_update_dialog layout to public final fields: a LinearLayout root with
 * twelve children, namely five TextViews, one ImageView, one ProgressBar, three LinearLayouts and
 * two plain Views. inflate creates the tree and passes its root to bind. bind resolves the twelve
 * ids in a fixed order and constructs the holder only when every one is found. The first missing
 * id stops the search and goes into a NullPointerException message, so a partly filled binding is
 * never returned.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class LayoutAppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView imgCancle;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCloseBtn;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdateText;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final View viewLine;

  /**
   * The twelve views arrive in the order bind finds them. Parameters of the same type, such as the
   * five TextViews, are matched to their fields only by position.
   */
  private LayoutAppUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdate, @NonNull ImageView imgCancle, @NonNull View line2,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progress, @NonNull TextView tvCancel,
      @NonNull TextView tvCloseBtn, @NonNull TextView tvProgress, @NonNull TextView tvUpdateText,
      @NonNull LinearLayout view1, @NonNull LinearLayout view2, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgCancle = imgCancle;
    this.line2 = line2;
    this.llProgress = llProgress;
    this.progress = progress;
    this.tvCancel = tvCancel;
    this.tvCloseBtn = tvCloseBtn;
    this.tvProgress = tvProgress;
    this.tvUpdateText = tvUpdateText;
    this.view1 = view1;
    this.view2 = view2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppUpdateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.img_cancle;
      ImageView imgCancle = rootView.findViewById(id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.line2;
      // This lookup is typed as plain View, so it accepts whatever view carries the id. The typed
      // lookups instead throw ClassCastException when the found view is of the wrong class.
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close_btn;
      TextView tvCloseBtn = rootView.findViewById(id);
      if (tvCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_text;
      TextView tvUpdateText = rootView.findViewById(id);
      if (tvUpdateText == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // After twelve successful lookups, the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new LayoutAppUpdateDialogBinding((LinearLayout) rootView, btnUpdate, imgCancle, line2,
          llProgress, progress, tvCancel, tvCloseBtn, tvProgress, tvUpdateText, view1, view2,
          viewLine);
    }
    // For example, if ll_progress is absent, the three lookups before it have passed, id holds
    // R.id.ll_progress, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
