/*
 * Wraps the listitem_ad_native_express layout in a holder for its RelativeLayout root and one
 * FrameLayout child. The constructor is private, so instances come only from inflate or bind. Both
 * inflate overloads end in bind, so every instance passes the same lookup check.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ListitemAdNativeExpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ivListitemExpress;

  private ListitemAdNativeExpressBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivListitemExpress) {
    this.rootView = rootView;
    this.ivListitemExpress = ivListitemExpress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own top view rather than
    // the parent. The parent, when given, only supplies layout params. Attachment is done
    // separately by addView.
    View root = inflater.inflate(R.layout.listitem_ad_native_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdNativeExpressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. A failed lookup records its id and breaks to
    // the throw below, while success returns from inside the block.
    missingId: {
      FrameLayout ivListitemExpress = rootView.findViewById(R.id.iv_listitem_express);
      if (ivListitemExpress == null) {
        id = R.id.iv_listitem_express;
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // makes bind throw ClassCastException.
      return new ListitemAdNativeExpressBinding((RelativeLayout) rootView, ivListitemExpress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
