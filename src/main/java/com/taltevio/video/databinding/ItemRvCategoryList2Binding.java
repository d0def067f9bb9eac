/*
 * Gives typed access to nine views under the LinearLayout root of the item_rv_category_list2
 * layout: a continue text view, a star icon, a rounded photo, a tag flow layout and five more text
 * views. inflate builds the tree and passes its root to bind, which checks the nine ids in a fixed
 * order and stops at the first one that is absent. When all are found, the private constructor
 * stores them with the root. The fields are final, so a binding always points at the same views.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemRvCategoryList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id btn_continue may be a TextView or any subclass of
   * it.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvHitNum;

  @NonNull
  public final TextView tvIndex;

  private ItemRvCategoryList2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView ivStar,
      @NonNull RoundedImageView rivPhoto, @NonNull TagFlowLayout tagFlow,
      @NonNull TextView tvCategoryName, @NonNull TextView tvDesc, @NonNull TextView tvEpisodes,
      @NonNull TextView tvHitNum, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivStar = ivStar;
    this.rivPhoto = rivPhoto;
    this.tagFlow = tagFlow;
    this.tvCategoryName = tvCategoryName;
    this.tvDesc = tvDesc;
    this.tvEpisodes = tvEpisodes;
    this.tvHitNum = tvHitNum;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvCategoryList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvCategoryList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. The row is added to it afterwards just when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_rv_category_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvCategoryList2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in 'id'.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // findViewById is generic, so the result is cast to TextView at this assignment. A view of
      // an unrelated type under this id throws ClassCastException rather than taking the
      // missing-view path.
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.riv_photo;
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = rootView.findViewById(id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_hit_num;
      TextView tvHitNum = rootView.findViewById(id);
      if (tvHitNum == null) {
        break missingId;
      }

      // Ninth and last check. Reaching it means the eight earlier ids all resolved, so a missing
      // tv_index is the only failure reported from here.
      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Six of them share the TextView type, so swapping
      // two would still compile but bind the wrong views.
      return new ItemRvCategoryList2Binding((LinearLayout) rootView, btnContinue, ivStar, rivPhoto,
          tagFlow, tvCategoryName, tvDesc, tvEpisodes, tvHitNum, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
