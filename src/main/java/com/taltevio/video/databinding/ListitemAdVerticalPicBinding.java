/*
 * Wraps the listitem_ad_vertical_pic layout, exposing three buttons, three images, four text
 * views, a LinearLayout and one nested compliance child binding. Unlike the small-picture item,
 * the title text and btn_listitem_creative are looked up directly under this root, not through a
 * title child binding. inflate builds the tree detached, adds it to the parent only when asked,
 * and calls bind. bind checks each child in field order and throws on the first one that is
 * absent.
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

public final class ListitemAdVerticalPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnListitemCreative;

  @NonNull
  public final Button btnListitemRemove;

  @NonNull
  public final Button btnListitemStop;

  @NonNull
  public final ImageView ivListitemDislike;

  @NonNull
  public final ImageView ivListitemIcon;

  @NonNull
  public final ImageView ivListitemImage;

  /**
   * This child binding is built from the container found under listitem_ad_compliance_layout. Its
   * inner views are reached through it rather than through fields here.
   */
  @NonNull
  public final ListitemAdComplianceLayoutBinding listitemAdComplianceLayout;

  @NonNull
  public final TextView tvCardTag;

  @NonNull
  public final TextView tvListitemAdDesc;

  @NonNull
  public final TextView tvListitemAdSource;

  @NonNull
  public final TextView tvListitemAdTitle;

  @NonNull
  public final LinearLayout tvSourceDescLayout;

  private ListitemAdVerticalPicBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnListitemCreative, @NonNull Button btnListitemRemove,
      @NonNull Button btnListitemStop, @NonNull ImageView ivListitemDislike,
      @NonNull ImageView ivListitemIcon, @NonNull ImageView ivListitemImage,
      @NonNull ListitemAdComplianceLayoutBinding listitemAdComplianceLayout,
      @NonNull TextView tvCardTag, @NonNull TextView tvListitemAdDesc,
      @NonNull TextView tvListitemAdSource, @NonNull TextView tvListitemAdTitle,
      @NonNull LinearLayout tvSourceDescLayout) {
    this.rootView = rootView;
    this.btnListitemCreative = btnListitemCreative;
    this.btnListitemRemove = btnListitemRemove;
    this.btnListitemStop = btnListitemStop;
    this.ivListitemDislike = ivListitemDislike;
    this.ivListitemIcon = ivListitemIcon;
    this.ivListitemImage = ivListitemImage;
    this.listitemAdComplianceLayout = listitemAdComplianceLayout;
    this.tvCardTag = tvCardTag;
    this.tvListitemAdDesc = tvListitemAdDesc;
    this.tvListitemAdSource = tvListitemAdSource;
    this.tvListitemAdTitle = tvListitemAdTitle;
    this.tvSourceDescLayout = tvSourceDescLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdVerticalPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdVerticalPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item's own RelativeLayout. The parent only
    // supplies layout params until the optional addView.
    View root = inflater.inflate(R.layout.listitem_ad_vertical_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdVerticalPicBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById searches this root and all its descendants, and the first absent id ends
    // the block. For example, if btn_listitem_stop is missing, the message names btn_listitem_stop
    // and none of the image, text or compliance lookups run.
    missingId: {
      Button btnListitemCreative = rootView.findViewById(R.id.btn_listitem_creative);
      if (btnListitemCreative == null) {
        id = R.id.btn_listitem_creative;
        break missingId;
      }
      Button btnListitemRemove = rootView.findViewById(R.id.btn_listitem_remove);
      if (btnListitemRemove == null) {
        id = R.id.btn_listitem_remove;
        break missingId;
      }
      Button btnListitemStop = rootView.findViewById(R.id.btn_listitem_stop);
      if (btnListitemStop == null) {
        id = R.id.btn_listitem_stop;
        break missingId;
      }
      ImageView ivListitemDislike = rootView.findViewById(R.id.iv_listitem_dislike);
      if (ivListitemDislike == null) {
        id = R.id.iv_listitem_dislike;
        break missingId;
      }
      ImageView ivListitemIcon = rootView.findViewById(R.id.iv_listitem_icon);
      if (ivListitemIcon == null) {
        id = R.id.iv_listitem_icon;
        break missingId;
      }
      ImageView ivListitemImage = rootView.findViewById(R.id.iv_listitem_image);
      if (ivListitemImage == null) {
        id = R.id.iv_listitem_image;
        break missingId;
      }
      View listitemAdComplianceLayout = rootView.findViewById(R.id.listitem_ad_compliance_layout);
      if (listitemAdComplianceLayout == null) {
        id = R.id.listitem_ad_compliance_layout;
        break missingId;
      }
      // The compliance container is turned into its child binding between the image and text
      // lookups. Whatever that bind does therefore happens before tv_card_tag is searched.
      ListitemAdComplianceLayoutBinding binding_listitemAdComplianceLayout = ListitemAdComplianceLayoutBinding.bind(listitemAdComplianceLayout);
      TextView tvCardTag = rootView.findViewById(R.id.tv_card_tag);
      if (tvCardTag == null) {
        id = R.id.tv_card_tag;
        break missingId;
      }
      TextView tvListitemAdDesc = rootView.findViewById(R.id.tv_listitem_ad_desc);
      if (tvListitemAdDesc == null) {
        id = R.id.tv_listitem_ad_desc;
        break missingId;
      }
      TextView tvListitemAdSource = rootView.findViewById(R.id.tv_listitem_ad_source);
      if (tvListitemAdSource == null) {
        id = R.id.tv_listitem_ad_source;
        break missingId;
      }
      // This id is also used inside the title sub-layout. Here it is resolved against the whole
      // item tree, so the match found is whichever descendant findViewById reaches first.
      TextView tvListitemAdTitle = rootView.findViewById(R.id.tv_listitem_ad_title);
      if (tvListitemAdTitle == null) {
        id = R.id.tv_listitem_ad_title;
        break missingId;
      }
      LinearLayout tvSourceDescLayout = rootView.findViewById(R.id.tv_source_desc_layout);
      if (tvSourceDescLayout == null) {
        id = R.id.tv_source_desc_layout;
        break missingId;
      }
      // The cast requires a RelativeLayout top element; any other type throws ClassCastException.
      // By this point all twelve child references have passed their null checks.
      return new ListitemAdVerticalPicBinding((RelativeLayout) rootView, btnListitemCreative,
          btnListitemRemove, btnListitemStop, ivListitemDislike, ivListitemIcon, ivListitemImage,
          binding_listitemAdComplianceLayout, tvCardTag, tvListitemAdDesc, tvListitemAdSource,
          tvListitemAdTitle, tvSourceDescLayout);
    }
    // The recorded id becomes its full resource name, so the message names the missing view
    // instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
