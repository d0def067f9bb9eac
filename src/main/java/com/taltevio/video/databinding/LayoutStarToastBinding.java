/*
 * Binds the layout_star_toast layout, a LinearLayout root holding two TextViews found by the ids
 * tv_content and tv_go_btn. Both inflate overloads delegate to bind, which builds the binding only
 * when both lookups succeed and otherwise throws NullPointerException naming the missing id.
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

public final class LayoutStarToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoBtn;

  private LayoutStarToastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvGoBtn) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGoBtn = tvGoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and gets no layout params from a container.
   */
  @NonNull
  public static LayoutStarToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_star_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarToastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Checks tv_content before tv_go_btn; if both are missing, only tv_content is named.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_btn;
      TextView tvGoBtn = rootView.findViewById(id);
      if (tvGoBtn == null) {
        break missingId;
      }

      return new LayoutStarToastBinding((LinearLayout) rootView, tvContent, tvGoBtn);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
