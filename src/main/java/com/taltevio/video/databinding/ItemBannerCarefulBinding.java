/*
 * Gives typed handles to the item_banner_careful layout: a CardView root holding a rounded image
 * and three text views. inflate creates the card and passes its root to bind. bind resolves the
 * image, then the episodes, name and watch-people texts, and builds the holder only when all four
 * exist. Any absent view stops the lookups and ends in a NullPointerException that names it.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBannerCarefulBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvPlayletName;

  @NonNull
  public final TextView tvWatchPeople;

  private ItemBannerCarefulBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView rivPhoto, @NonNull TextView tvEpisodes,
      @NonNull TextView tvPlayletName, @NonNull TextView tvWatchPeople) {
    this.rootView = rootView;
    this.rivPhoto = rivPhoto;
    this.tvEpisodes = tvEpisodes;
    this.tvPlayletName = tvPlayletName;
    this.tvWatchPeople = tvWatchPeople;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCarefulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCarefulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the card itself, and parent is used only for its
    // layout parameters. If attachToParent is true, parent must be non-null because the card is
    // then added to it.
    View root = inflater.inflate(R.layout.item_banner_careful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCarefulBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in 'id'.
    int id;
    missingId: {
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

      // Last of the four lookups. A missing tv_watch_people is reported only after the three
      // earlier views were found.
      id = R.id.tv_watch_people;
      TextView tvWatchPeople = rootView.findViewById(id);
      if (tvWatchPeople == null) {
        break missingId;
      }

      // Casting requires the layout root to be a CardView; otherwise ClassCastException is thrown
      // before any holder exists.
      return new ItemBannerCarefulBinding((CardView) rootView, rivPhoto, tvEpisodes, tvPlayletName,
          tvWatchPeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
