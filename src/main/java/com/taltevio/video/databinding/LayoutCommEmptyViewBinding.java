/*
 * Binds the layout_comm_empty_view layout, a RelativeLayout holding an ImageView and a TextView,
 * to public final fields. Both inflate overloads end in bind, which checks img_empty_ico and then
 * tv_txt. It builds the holder only if both exist; otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class LayoutCommEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmptyIco;

  @NonNull
  public final TextView tvTxt;

  private LayoutCommEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEmptyIco, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.imgEmptyIco = imgEmptyIco;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attaching happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_comm_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_empty_ico;
      ImageView imgEmptyIco = rootView.findViewById(id);
      if (imgEmptyIco == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = rootView.findViewById(id);
      if (tvTxt == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and throws ClassCastException otherwise.
      return new LayoutCommEmptyViewBinding((RelativeLayout) rootView, imgEmptyIco, tvTxt);
    }
    // If only tv_txt is missing, id was reassigned to R.id.tv_txt before its lookup, so that is
    // the name shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
