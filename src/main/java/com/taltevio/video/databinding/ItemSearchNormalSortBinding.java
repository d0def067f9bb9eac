/*
 * Binds the item_search_normal_sort layout, a LinearLayout root holding three RoundedImageViews
 * and six TextViews, to public final fields. Callers reach bind through inflate, which creates the
 * view tree from the layout, or call it directly with a view inflated elsewhere. bind checks nine
 * ids one after another and builds the holder only after all of them resolve, so an instance never
 * carries a null reference. The fields are set once in the private constructor, so one binding
 * stays tied to one view tree.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchNormalSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivPhotoFirst;

  @NonNull
  public final RoundedImageView rivPhotoSecond;

  @NonNull
  public final RoundedImageView rivPhotoThird;

  @NonNull
  public final TextView tvFirstPlayletName;

  @NonNull
  public final TextView tvFirstState;

  @NonNull
  public final TextView tvPlayletName;

  @NonNull
  public final TextView tvSecondPlayletName;

  @NonNull
  public final TextView tvSecondState;

  @NonNull
  public final TextView tvState;

  /**
   * Takes the views in the order bind finds them. Several parameters share the TextView type, so
   * only their position ties each found view to its field.
   */
  private ItemSearchNormalSortBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivPhotoFirst, @NonNull RoundedImageView rivPhotoSecond,
      @NonNull RoundedImageView rivPhotoThird, @NonNull TextView tvFirstPlayletName,
      @NonNull TextView tvFirstState, @NonNull TextView tvPlayletName,
      @NonNull TextView tvSecondPlayletName, @NonNull TextView tvSecondState,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.rivPhotoFirst = rivPhotoFirst;
    this.rivPhotoSecond = rivPhotoSecond;
    this.rivPhotoThird = rivPhotoThird;
    this.tvFirstPlayletName = tvFirstPlayletName;
    this.tvFirstState = tvFirstState;
    this.tvPlayletName = tvPlayletName;
    this.tvSecondPlayletName = tvSecondPlayletName;
    this.tvSecondState = tvSecondState;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNormalSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to turn the root's layout attributes from the XML
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNormalSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_normal_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNormalSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.riv_photo_first;
      // findViewById searches rootView and all its descendants and returns the first view with the
      // id, so a duplicated id binds whichever match is found first.
      RoundedImageView rivPhotoFirst = rootView.findViewById(id);
      if (rivPhotoFirst == null) {
        break missingId;
      }

      id = R.id.riv_photo_second;
      RoundedImageView rivPhotoSecond = rootView.findViewById(id);
      if (rivPhotoSecond == null) {
        break missingId;
      }

      id = R.id.riv_photo_third;
      RoundedImageView rivPhotoThird = rootView.findViewById(id);
      if (rivPhotoThird == null) {
        break missingId;
      }

      id = R.id.tv_first_playlet_name;
      TextView tvFirstPlayletName = rootView.findViewById(id);
      if (tvFirstPlayletName == null) {
        break missingId;
      }

      id = R.id.tv_first_state;
      TextView tvFirstState = rootView.findViewById(id);
      if (tvFirstState == null) {
        break missingId;
      }

      id = R.id.tv_playlet_name;
      TextView tvPlayletName = rootView.findViewById(id);
      if (tvPlayletName == null) {
        break missingId;
      }

      id = R.id.tv_second_playlet_name;
      TextView tvSecondPlayletName = rootView.findViewById(id);
      if (tvSecondPlayletName == null) {
        break missingId;
      }

      id = R.id.tv_second_state;
      TextView tvSecondState = rootView.findViewById(id);
      if (tvSecondState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine lookups succeed. It throws
      // ClassCastException if bind was given a root of another type.
      return new ItemSearchNormalSortBinding((LinearLayout) rootView, rivPhotoFirst,
          rivPhotoSecond, rivPhotoThird, tvFirstPlayletName, tvFirstState, tvPlayletName,
          tvSecondPlayletName, tvSecondState, tvState);
    }
    // Reached only through a break, with id holding the last id tried. For example, a missing
    // tv_second_state leaves id equal to R.id.tv_second_state, and getResourceName gives its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
