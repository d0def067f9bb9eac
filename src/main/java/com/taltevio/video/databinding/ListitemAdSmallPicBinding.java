/*
 * Wraps the listitem_ad_small_pic layout, which holds its own images and text views plus two
 * included containers. bind searches the root for each required child in a fixed order. For the
 * two containers it passes the found view to ListitemAdTitleCreativeBtnLayoutBinding.bind and
 * ListitemAdComplianceLayoutBinding.bind, so the holder exposes child bindings instead of raw
 * views. inflate builds the tree without attaching it, adds it to the parent only on request, and
 * then calls bind, so both entry points share one set of checks.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ListitemAdSmallPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContentPanel;

  /**
   * This child binding's root is the container found under ad_title_creative_btn_layout. The title
   * text and call-to-action button are reached through it, not through fields of this class.
   */
  @NonNull
  public final ListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout;

  @NonNull
  public final ImageView ivListitemDislike;

  @NonNull
  public final ImageView ivListitemIcon;

  @NonNull
  public final ImageView ivListitemImage;

  /**
   * This child binding is built from the container found under listitem_ad_compliance_layout. Its
   * inner views are reached only through it.
   */
  @NonNull
  public final ListitemAdComplianceLayoutBinding listitemAdComplianceLayout;

  @NonNull
  public final TextView tvCardTag;

  @NonNull
  public final TextView tvListitemAdDesc;

  @NonNull
  public final TextView tvListitemAdSource;

  private ListitemAdSmallPicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContentPanel,
      @NonNull ListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout,
      @NonNull ImageView ivListitemDislike, @NonNull ImageView ivListitemIcon,
      @NonNull ImageView ivListitemImage,
      @NonNull ListitemAdComplianceLayoutBinding listitemAdComplianceLayout,
      @NonNull TextView tvCardTag, @NonNull TextView tvListitemAdDesc,
      @NonNull TextView tvListitemAdSource) {
    this.rootView = rootView;
    this.adContentPanel = adContentPanel;
    this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
    this.ivListitemDislike = ivListitemDislike;
    this.ivListitemIcon = ivListitemIcon;
    this.ivListitemImage = ivListitemImage;
    this.listitemAdComplianceLayout = listitemAdComplianceLayout;
    this.tvCardTag = tvCardTag;
    this.tvListitemAdDesc = tvListitemAdDesc;
    this.tvListitemAdSource = tvListitemAdSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdSmallPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdSmallPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that root is the item's own RelativeLayout. The parent only
    // lends layout params until addView runs.
    View root = inflater.inflate(R.layout.listitem_ad_small_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdSmallPicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first absent id. For example, if tv_card_tag is
    // missing, the exception names tv_card_tag, and tv_listitem_ad_desc and tv_listitem_ad_source
    // are never searched.
    missingId: {
      RelativeLayout adContentPanel = rootView.findViewById(R.id.ad_contentPanel);
      if (adContentPanel == null) {
        id = R.id.ad_contentPanel;
        break missingId;
      }
      View adTitleCreativeBtnLayout = rootView.findViewById(R.id.ad_title_creative_btn_layout);
      if (adTitleCreativeBtnLayout == null) {
        id = R.id.ad_title_creative_btn_layout;
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. A missing button or title inside
      // the container therefore raises that binding's own exception, naming the inner id, before
      // iv_listitem_dislike is even checked. That bind also casts the container to RelativeLayout.
      ListitemAdTitleCreativeBtnLayoutBinding binding_adTitleCreativeBtnLayout = ListitemAdTitleCreativeBtnLayoutBinding.bind(adTitleCreativeBtnLayout);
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
      // The compliance container becomes its child binding at this point. Whatever that bind does
      // with it happens before tv_card_tag and the later text views are looked up.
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
      // The cast requires the layout's top element to be a RelativeLayout. Every other field has
      // already been null-checked, so the holder never carries a null view.
      return new ListitemAdSmallPicBinding((RelativeLayout) rootView, adContentPanel,
          binding_adTitleCreativeBtnLayout, ivListitemDislike, ivListitemIcon, ivListitemImage,
          binding_listitemAdComplianceLayout, tvCardTag, tvListitemAdDesc, tvListitemAdSource);
    }
    // getResourceName turns the recorded integer id into its full package:type/entry name, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
