/*
 * Binds the item_rv_vip_pay_wall layout to typed fields: an icon ImageView, a RadioButton and a
 * name TextView under a RelativeLayout root. Both inflate overloads end in bind, which can also be
 * called directly on a view that is already inflated. bind looks up each child by id in a fixed
 * order and calls the private constructor only after all three are found. A constructed instance
 * therefore holds three non-null children, and a missing child ends in a NullPointerException
 * instead.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ItemRvVipPayWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayWayIcon;

  @NonNull
  public final RadioButton rbPayWay;

  @NonNull
  public final TextView tvName;

  private ItemRvVipPayWallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPayWayIcon, @NonNull RadioButton rbPayWay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPayWayIcon = ivPayWayIcon;
    this.rbPayWay = rbPayWay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVipPayWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVipPayWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching layout params. Attaching is
    // done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_vip_pay_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVipPayWallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pay_way_icon;
      ImageView ivPayWayIcon = rootView.findViewById(id);
      if (ivPayWayIcon == null) {
        break missingId;
      }

      id = R.id.rb_pay_way;
      RadioButton rbPayWay = rootView.findViewById(id);
      if (rbPayWay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout.
      return new ItemRvVipPayWallBinding((RelativeLayout) rootView, ivPayWayIcon, rbPayWay,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
