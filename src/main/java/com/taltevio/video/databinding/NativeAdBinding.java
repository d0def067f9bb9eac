/*
 * Wraps the native_ad layout, exposing a call-to-action button, four image views, title and
 * description text and a LinearLayout under a RelativeLayout root. Unlike the list-item ad
 * bindings, every view here is looked up directly, with no nested child binding. inflate creates
 * the tree detached, adds it to the parent only when asked, and passes it to bind. bind checks the
 * eight required children in field order and throws on the first one missing.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNativeCreative;

  @NonNull
  public final ImageView imgNativeDislike;

  @NonNull
  public final ImageView ivNativeAdLogo;

  @NonNull
  public final ImageView ivNativeIcon;

  @NonNull
  public final ImageView ivNativeImage;

  @NonNull
  public final TextView tvNativeAdDesc;

  @NonNull
  public final TextView tvNativeAdTitle;

  @NonNull
  public final LinearLayout tvSourceDescLayout;

  private NativeAdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNativeCreative,
      @NonNull ImageView imgNativeDislike, @NonNull ImageView ivNativeAdLogo,
      @NonNull ImageView ivNativeIcon, @NonNull ImageView ivNativeImage,
      @NonNull TextView tvNativeAdDesc, @NonNull TextView tvNativeAdTitle,
      @NonNull LinearLayout tvSourceDescLayout) {
    this.rootView = rootView;
    this.btnNativeCreative = btnNativeCreative;
    this.imgNativeDislike = imgNativeDislike;
    this.ivNativeAdLogo = ivNativeAdLogo;
    this.ivNativeIcon = ivNativeIcon;
    this.ivNativeImage = ivNativeImage;
    this.tvNativeAdDesc = tvNativeAdDesc;
    this.tvNativeAdTitle = tvNativeAdTitle;
    this.tvSourceDescLayout = tvSourceDescLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so root is the ad's own RelativeLayout. The
    // parent contributes only layout params until addView runs.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed top to bottom and stop at the first absent id. For example, if
    // iv_native_ad_logo is missing, the message names iv_native_ad_logo, and the icon, image, text
    // and layout lookups never run.
    missingId: {
      Button btnNativeCreative = rootView.findViewById(R.id.btn_native_creative);
      if (btnNativeCreative == null) {
        id = R.id.btn_native_creative;
        break missingId;
      }
      ImageView imgNativeDislike = rootView.findViewById(R.id.img_native_dislike);
      if (imgNativeDislike == null) {
        id = R.id.img_native_dislike;
        break missingId;
      }
      ImageView ivNativeAdLogo = rootView.findViewById(R.id.iv_native_ad_logo);
      if (ivNativeAdLogo == null) {
        id = R.id.iv_native_ad_logo;
        break missingId;
      }
      ImageView ivNativeIcon = rootView.findViewById(R.id.iv_native_icon);
      if (ivNativeIcon == null) {
        id = R.id.iv_native_icon;
        break missingId;
      }
      ImageView ivNativeImage = rootView.findViewById(R.id.iv_native_image);
      if (ivNativeImage == null) {
        id = R.id.iv_native_image;
        break missingId;
      }
      TextView tvNativeAdDesc = rootView.findViewById(R.id.tv_native_ad_desc);
      if (tvNativeAdDesc == null) {
        id = R.id.tv_native_ad_desc;
        break missingId;
      }
      TextView tvNativeAdTitle = rootView.findViewById(R.id.tv_native_ad_title);
      if (tvNativeAdTitle == null) {
        id = R.id.tv_native_ad_title;
        break missingId;
      }
      // This id is also used by the vertical-picture item. Lookups are scoped to the root passed
      // to bind, so only views under this ad's tree can match.
      LinearLayout tvSourceDescLayout = rootView.findViewById(R.id.tv_source_desc_layout);
      if (tvSourceDescLayout == null) {
        id = R.id.tv_source_desc_layout;
        break missingId;
      }
      // The cast requires the ad's top element to be a RelativeLayout. All eight children have
      // passed their null checks by this point.
      return new NativeAdBinding((RelativeLayout) rootView, btnNativeCreative, imgNativeDislike,
          ivNativeAdLogo, ivNativeIcon, ivNativeImage, tvNativeAdDesc, tvNativeAdTitle,
          tvSourceDescLayout);
    }
    // The recorded id is turned into its full resource name so the message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
