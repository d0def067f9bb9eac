/*
 * Binds the layout_ios_pop layout, a RelativeLayout root with four TextViews, to public final
 * fields. inflate builds the tree and passes the root to bind. bind casts the root, then looks up
 * tv_cancel, tv_content, tv_content2 and tv_sure in that order. It constructs the holder only when
 * all four exist; otherwise a NullPointerException names the first missing id.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class LayoutIosPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root by a cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout popLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvSure;

  private LayoutIosPopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout popLayout, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.popLayout = popLayout;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIosPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIosPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ios_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIosPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException before any id is checked. No break can happen before id is first set at
      // the next lookup.
      RelativeLayout popLayout = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new LayoutIosPopBinding((RelativeLayout) rootView, popLayout, tvCancel, tvContent,
          tvContent2, tvSure);
    }
    // id is always the id of the lookup that returned null, because each id is assigned just
    // before its findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
