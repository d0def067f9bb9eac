/*
 * Binds the five views of the item_rv_playlet row (a check box, a rounded image and three text
 * views) to typed final fields under a LinearLayout root. The inflate overloads build the row from
 * the layout resource and hand it to bind, which resolves every child once by id. Callers then
 * read the fields instead of repeating findViewById. The private constructor means instances come
 * only from inflate or bind.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvPlayletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvPlayletName;

  @NonNull
  public final TextView tvWatchEpisodes;

  private ItemRvPlayletBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull RoundedImageView rivPhoto, @NonNull TextView tvEpisodes,
      @NonNull TextView tvPlayletName, @NonNull TextView tvWatchEpisodes) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.rivPhoto = rivPhoto;
    this.tvEpisodes = tvEpisodes;
    this.tvPlayletName = tvPlayletName;
    this.tvWatchEpisodes = tvWatchEpisodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvPlayletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvPlayletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view. Attachment is a separate step done only on request, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_playlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvPlayletBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.riv_photo;
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = rootView.findViewById(id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_playlet_name;
      TextView tvPlayletName = rootView.findViewById(id);
      if (tvPlayletName == null) {
        break missingId;
      }

      id = R.id.tv_watch_episodes;
      TextView tvWatchEpisodes = rootView.findViewById(id);
      if (tvWatchEpisodes == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRvPlayletBinding((LinearLayout) rootView, cbSelect, rivPhoto, tvEpisodes,
          tvPlayletName, tvWatchEpisodes);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, with
    // riv_photo absent, cb_select is found, id becomes R.id.riv_photo, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
