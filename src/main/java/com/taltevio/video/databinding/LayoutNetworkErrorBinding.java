/*
 * Binds the layout_network_error layout: a LinearLayout root with two TextViews, tvNetworkError
 * and tvResetBtn, found by id. inflate builds the layout and hands its root to bind, which creates
 * the binding only when both ids resolve and otherwise throws NullPointerException naming the
 * first one missing.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class LayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final TextView tvResetBtn;

  private LayoutNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNetworkError, @NonNull TextView tvResetBtn) {
    this.rootView = rootView;
    this.tvNetworkError = tvNetworkError;
    this.tvResetBtn = tvResetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true, in which case it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: if tv_network_error is present but tv_reset_btn is not, id ends as tv_reset_btn and
    // the break skips the return.
    missingId: {
      id = R.id.tv_network_error;
      TextView tvNetworkError = rootView.findViewById(id);
      if (tvNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_reset_btn;
      TextView tvResetBtn = rootView.findViewById(id);
      if (tvResetBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutNetworkErrorBinding((LinearLayout) rootView, tvNetworkError, tvResetBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
