/*
 * Binds the item_rv_public row, a FrameLayout holding a rounded image and two text views, to typed
 * final fields. inflate builds the view from the layout and passes it to bind, which finds each
 * child once by id and fails fast if any is absent.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvPublicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvVideoName;

  private ItemRvPublicBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView rivPhoto,
      @NonNull TextView tvNum, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.rivPhoto = rivPhoto;
    this.tvNum = tvNum;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it afterwards, and only when
    // attachToParent is true, so a null parent is fine unless attaching.
    View root = inflater.inflate(R.layout.item_rv_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvPublicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.riv_photo;
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Casting assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemRvPublicBinding((FrameLayout) rootView, rivPhoto, tvNum, tvVideoName);
    }
    // id holds whichever lookup broke out. If tv_num is missing after riv_photo succeeds, the
    // message reports tv_num and tv_video_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
