package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

/**
 * View binding for activity_diamond_exchange; rv_member_type is also used by the recovery layout.
 */
public final class ActivityDiamondExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMemberType;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeDiamond;

  @NonNull
  public final TextView tvExchangeKan;

  private ActivityDiamondExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMemberType, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangeDiamond, @NonNull TextView tvExchangeKan) {
    this.rootView = rootView;
    this.rvMemberType = rvMemberType;
    this.tvExchange = tvExchange;
    this.tvExchangeDiamond = tvExchangeDiamond;
    this.tvExchangeKan = tvExchangeKan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_diamond_exchange, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order, so the first missing one is the one reported.
    missingId: {
      id = R.id.rv_member_type;
      RecyclerView rvMemberType = rootView.findViewById(id);
      if (rvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_diamond;
      TextView tvExchangeDiamond = rootView.findViewById(id);
      if (tvExchangeDiamond == null) {
        break missingId;
      }

      id = R.id.tv_exchange_kan;
      TextView tvExchangeKan = rootView.findViewById(id);
      if (tvExchangeKan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityDiamondExchangeBinding((LinearLayout) rootView, rvMemberType, tvExchange,
          tvExchangeDiamond, tvExchangeKan);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
