/*
 * Binds the item_rv_star row, a LinearLayout with a check box, a rounded image and three text
 * views, to typed final fields. inflate creates the row from its layout and hands it to bind. bind
 * looks up each child once by id, returns a binding only when all five are present, and otherwise
 * throws with the name of the first missing id.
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

public final class ItemRvStarBinding implements ViewBinding {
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

  private ItemRvStarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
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
  public static ItemRvStarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the row is created detached, and its root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. The view joins
    // parent through addView only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rv_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvStarBinding bind(@NonNull View rootView) {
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

      // All five lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ItemRvStarBinding((LinearLayout) rootView, cbSelect, rivPhoto, tvEpisodes,
          tvPlayletName, tvWatchEpisodes);
    }
    // Example: cb_select and riv_photo are found but tv_episodes is absent, so id is
    // R.id.tv_episodes when the break jumps here, and that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
