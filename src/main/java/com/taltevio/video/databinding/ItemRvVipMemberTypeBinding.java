/*
 * Binds the item_rv_vip_member_type row, a LinearLayout holding a FrameLayout and five text views,
 * to typed final fields. The inflate overloads build the row from its layout resource and pass it
 * to bind, which resolves the six children by id in a fixed order. bind either returns a binding
 * whose fields are all non-null or throws for the first id it cannot find, so callers can use the
 * fields without checks.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ItemRvVipMemberTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMemberType;

  @NonNull
  public final TextView tvCanTrial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  private ItemRvVipMemberTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMemberType, @NonNull TextView tvCanTrial, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.flMemberType = flMemberType;
    this.tvCanTrial = tvCanTrial;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVipMemberTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, so no container provides layout params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVipMemberTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs only the root's layout params. The view is added to it afterwards and only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_vip_member_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVipMemberTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order matters only for reporting: if both fl_member_type and tv_tag are missing,
      // fl_member_type is the one named.
      id = R.id.fl_member_type;
      FrameLayout flMemberType = rootView.findViewById(id);
      if (flMemberType == null) {
        break missingId;
      }

      id = R.id.tv_can_trial;
      TextView tvCanTrial = rootView.findViewById(id);
      if (tvCanTrial == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the root must be a LinearLayout for this cast.
      return new ItemRvVipMemberTypeBinding((LinearLayout) rootView, flMemberType, tvCanTrial,
          tvName, tvOldPrice, tvPrice, tvTag);
    }
    // id still holds the failed lookup's value, and getResourceName maps it to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
