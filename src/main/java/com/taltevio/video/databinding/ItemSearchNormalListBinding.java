/*
 * Binds the item_search_normal_list layout, a RelativeLayout holding a RoundedImageView and three
 * TextViews, to public final fields. The single-argument inflate calls the three-argument form
 * with no parent. That form inflates without attaching, optionally adds the root to the parent,
 * and passes the root to bind. bind resolves the four children in the order photo, playlet name,
 * sort, state and constructs the holder only when all are found.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchNormalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView rivPhotoNormal;

  @NonNull
  public final TextView tvPlayletName;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvState;

  private ItemSearchNormalListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView rivPhotoNormal, @NonNull TextView tvPlayletName,
      @NonNull TextView tvSort, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.rivPhotoNormal = rivPhotoNormal;
    this.tvPlayletName = tvPlayletName;
    this.tvSort = tvSort;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself rather than the parent, and
    // bind needs that root as its rootView.
    View root = inflater.inflate(R.layout.item_search_normal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNormalListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.riv_photo_normal;
      RoundedImageView rivPhotoNormal = rootView.findViewById(id);
      if (rivPhotoNormal == null) {
        break missingId;
      }

      id = R.id.tv_playlet_name;
      TextView tvPlayletName = rootView.findViewById(id);
      if (tvPlayletName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // id is reassigned before every lookup. If, say, tv_state is absent, the break leaves id
      // equal to R.id.tv_state, and the message below names that view.
      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemSearchNormalListBinding((RelativeLayout) rootView, rivPhotoNormal,
          tvPlayletName, tvSort, tvState);
    }
    // getResourceName turns the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
