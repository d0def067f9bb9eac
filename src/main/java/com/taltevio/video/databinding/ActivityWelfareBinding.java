/*
 * Binds the activity_welfare layout under a LinearLayout root: a RecyclerView list, an app-defined
 * TitleView and four text views. bind finds the six children by ID in field order and builds the
 * holder only if every lookup succeeds; the first miss throws with that view's resource name.
 * inflate creates the tree from the layout, optionally attaches it to a parent, and then defers to
 * bind.
 */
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
import com.taltevio.video.ui.view.TitleView;

public final class ActivityWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWelfareList;

  /**
   * TitleView belongs to this app's ui.view package. The layout must declare that class, or a
   * subclass, under tv_title_welfare for the typed lookup to succeed.
   */
  @NonNull
  public final TitleView tvTitleWelfare;

  @NonNull
  public final TextView tvWelfareExchange;

  @NonNull
  public final TextView tvWelfarePrice;

  @NonNull
  public final TextView tvWelfareRecovery;

  @NonNull
  public final TextView tvWelfareTitle;

  private ActivityWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWelfareList, @NonNull TitleView tvTitleWelfare,
      @NonNull TextView tvWelfareExchange, @NonNull TextView tvWelfarePrice,
      @NonNull TextView tvWelfareRecovery, @NonNull TextView tvWelfareTitle) {
    this.rootView = rootView;
    this.rvWelfareList = rvWelfareList;
    this.tvTitleWelfare = tvTitleWelfare;
    this.tvWelfareExchange = tvWelfareExchange;
    this.tvWelfarePrice = tvWelfarePrice;
    this.tvWelfareRecovery = tvWelfareRecovery;
    this.tvWelfareTitle = tvWelfareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps a single path into bind whether or not the root
    // ends up in the parent.
    View root = inflater.inflate(R.layout.activity_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all of its descendants, so the six children may sit at
    // any depth. Only the first view carrying each ID is taken.
    missingId: {
      id = R.id.rv_welfare_list;
      RecyclerView rvWelfareList = rootView.findViewById(id);
      if (rvWelfareList == null) {
        break missingId;
      }

      // This lookup is the only one typed to an app class; the other five use platform or AndroidX
      // widget types.
      id = R.id.tv_title_welfare;
      TitleView tvTitleWelfare = rootView.findViewById(id);
      if (tvTitleWelfare == null) {
        break missingId;
      }

      id = R.id.tv_welfare_exchange;
      TextView tvWelfareExchange = rootView.findViewById(id);
      if (tvWelfareExchange == null) {
        break missingId;
      }

      id = R.id.tv_welfare_price;
      TextView tvWelfarePrice = rootView.findViewById(id);
      if (tvWelfarePrice == null) {
        break missingId;
      }

      id = R.id.tv_welfare_recovery;
      TextView tvWelfareRecovery = rootView.findViewById(id);
      if (tvWelfareRecovery == null) {
        break missingId;
      }

      id = R.id.tv_welfare_title;
      TextView tvWelfareTitle = rootView.findViewById(id);
      if (tvWelfareTitle == null) {
        break missingId;
      }

      // Six children plus the cast root make up the holder. A layout whose root is not a
      // LinearLayout fails here with ClassCastException after every lookup has passed.
      return new ActivityWelfareBinding((LinearLayout) rootView, rvWelfareList, tvTitleWelfare,
          tvWelfareExchange, tvWelfarePrice, tvWelfareRecovery, tvWelfareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
