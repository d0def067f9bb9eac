/*
 * Binds the item_rv_vip_benifit row, a LinearLayout with one text view and one image view, to
 * typed final fields. inflate builds the row from its layout and passes it to bind, which finds
 * both children by id and throws if either is missing.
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
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ItemRvVipBenifitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benefitName;

  @NonNull
  public final ImageView ivIcon;

  private ItemRvVipBenifitBinding(@NonNull LinearLayout rootView, @NonNull TextView benefitName,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.benefitName = benefitName;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVipBenifitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVipBenifitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view stays detached until the explicit addView. That
    // call runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_vip_benifit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVipBenifitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.benefit_name;
      TextView benefitName = rootView.findViewById(id);
      if (benefitName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ItemRvVipBenifitBinding((LinearLayout) rootView, benefitName, ivIcon);
    }
    // With benefit_name present and iv_icon absent, id is R.id.iv_icon here and the message names
    // iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
