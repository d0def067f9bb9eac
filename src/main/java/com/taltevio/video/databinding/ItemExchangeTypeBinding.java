/*
 * Wraps the item_exchange_type layout, a LinearLayout root holding a frame and four text views, in
 * a holder of typed final references. inflate makes the tree and hands its root to bind. bind
 * looks up the frame and the diamond price, RMB price, tag and unit texts one after another, and
 * calls the private constructor only when all five are present. The first absent view ends the
 * lookups, and its id goes into the text of a NullPointerException.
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

public final class ItemExchangeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMemberType;

  @NonNull
  public final TextView tvPriceDiamond;

  @NonNull
  public final TextView tvPriceRmb;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUnit;

  private ItemExchangeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMemberType, @NonNull TextView tvPriceDiamond,
      @NonNull TextView tvPriceRmb, @NonNull TextView tvTag, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.flMemberType = flMemberType;
    this.tvPriceDiamond = tvPriceDiamond;
    this.tvPriceRmb = tvPriceRmb;
    this.tvTag = tvTag;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is this row's root. When attachToParent is true the
    // row is appended to parent, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_exchange_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in 'id'.
    int id;
    missingId: {
      id = R.id.fl_member_type;
      FrameLayout flMemberType = rootView.findViewById(id);
      if (flMemberType == null) {
        break missingId;
      }

      // Each step sets id before its lookup. That order lets the error name the view that was
      // absent, for example tv_price_diamond when only fl_member_type was found.
      id = R.id.tv_price_diamond;
      TextView tvPriceDiamond = rootView.findViewById(id);
      if (tvPriceDiamond == null) {
        break missingId;
      }

      id = R.id.tv_price_rmb;
      TextView tvPriceRmb = rootView.findViewById(id);
      if (tvPriceRmb == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemExchangeTypeBinding((LinearLayout) rootView, flMemberType, tvPriceDiamond,
          tvPriceRmb, tvTag, tvUnit);
    }
    // Example: if only tv_unit is absent, id still equals R.id.tv_unit here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
