/*
 * Binds the item_rv_search_result row, a RelativeLayout with a rounded image and two text views,
 * to typed final fields. Callers either inflate the layout, optionally attaching it to a parent,
 * or bind a view already inflated. bind finds each child once by id and throws if one is missing,
 * so every field is non-null on success.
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

public final class ItemRvSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvPlayletName;

  private ItemRvSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView rivPhoto, @NonNull TextView tvAuthor,
      @NonNull TextView tvPlayletName) {
    this.rootView = rootView;
    this.rivPhoto = rivPhoto;
    this.tvAuthor = tvAuthor;
    this.tvPlayletName = tvPlayletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is a separate addView that runs only
    // when attachToParent is true, and it then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_rv_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.riv_photo;
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_playlet_name;
      TextView tvPlayletName = rootView.findViewById(id);
      if (tvPlayletName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException at this
      // cast.
      return new ItemRvSearchResultBinding((RelativeLayout) rootView, rivPhoto, tvAuthor,
          tvPlayletName);
    }
    // For example, a layout lacking tv_author fails after riv_photo is found, with id set to
    // R.id.tv_author, so the message names tv_author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
