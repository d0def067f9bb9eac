/*
 * Binds the item_rv_recommend row, a RelativeLayout with a MyJzvdStd2 view, three image views, six
 * text views and two FrameLayouts, to typed final fields. Callers either inflate the layout or
 * bind an existing view. bind resolves all twelve children by id in a fixed order and either
 * returns a fully populated binding or throws for the first id that is absent. No field can be
 * null afterward, so the row's views can be read directly without checks.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.taltevio.video.ui.view.MyJzvdStd2;

public final class ItemRvRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVipLock;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLoad;

  /**
   * Typed as MyJzvdStd2, so the mp_video element must be that class or a subclass. A mismatch
   * throws ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final MyJzvdStd2 mpVideo;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNextEpisodes;

  @NonNull
  public final TextView tvPlayLetName;

  @NonNull
  public final TextView tvPublicLock;

  @NonNull
  public final FrameLayout viewLock;

  private ItemRvRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVipLock, @NonNull ImageView ivCollect, @NonNull ImageView ivLike,
      @NonNull ImageView ivLoad, @NonNull MyJzvdStd2 mpVideo, @NonNull TextView tvCollectNum,
      @NonNull TextView tvEpisodes, @NonNull TextView tvLikeNum, @NonNull TextView tvNextEpisodes,
      @NonNull TextView tvPlayLetName, @NonNull TextView tvPublicLock,
      @NonNull FrameLayout viewLock) {
    this.rootView = rootView;
    this.flVipLock = flVipLock;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivLoad = ivLoad;
    this.mpVideo = mpVideo;
    this.tvCollectNum = tvCollectNum;
    this.tvEpisodes = tvEpisodes;
    this.tvLikeNum = tvLikeNum;
    this.tvNextEpisodes = tvNextEpisodes;
    this.tvPlayLetName = tvPlayLetName;
    this.tvPublicLock = tvPublicLock;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attachment, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. Attaching is a separate addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvRecommendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_vip_lock;
      FrameLayout flVipLock = rootView.findViewById(id);
      if (flVipLock == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      // The lookup order here decides which id is reported when several are missing. With both
      // mp_video and view_lock absent, only mp_video appears in the message.
      id = R.id.mp_video;
      MyJzvdStd2 mpVideo = rootView.findViewById(id);
      if (mpVideo == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = rootView.findViewById(id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = rootView.findViewById(id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_next_episodes;
      TextView tvNextEpisodes = rootView.findViewById(id);
      if (tvNextEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_play_let_name;
      TextView tvPlayLetName = rootView.findViewById(id);
      if (tvPlayLetName == null) {
        break missingId;
      }

      id = R.id.tv_public_lock;
      TextView tvPublicLock = rootView.findViewById(id);
      if (tvPublicLock == null) {
        break missingId;
      }

      id = R.id.view_lock;
      FrameLayout viewLock = rootView.findViewById(id);
      if (viewLock == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ItemRvRecommendBinding((RelativeLayout) rootView, flVipLock, ivCollect, ivLike,
          ivLoad, mpVideo, tvCollectNum, tvEpisodes, tvLikeNum, tvNextEpisodes, tvPlayLetName,
          tvPublicLock, viewLock);
    }
    // id is whatever the last assignment before the break set. getResourceName turns it into a
    // readable name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
