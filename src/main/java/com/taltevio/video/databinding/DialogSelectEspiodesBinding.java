/*
 * Binds the dialog_select_espiodes layout under a RelativeLayout root: a close image, a
 * MagicIndicator from the hackware magicindicator library, two text views and a ViewPager. bind
 * resolves the five IDs in field order and throws a NullPointerException naming the first absent
 * one. Otherwise it returns a holder whose fields are set once and never reassigned. inflate
 * creates the tree from the layout and then hands it to the same bind.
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
import androidx.viewpager.widget.ViewPager;

import com.taltevio.video.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogSelectEspiodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseBtn;

  /**
   * Typed as the library's MagicIndicator, so the layout must declare that class under
   * magic_indicator or the lookup fails with ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvPlayletName;

  @NonNull
  public final TextView tvState;

  /**
   * This is androidx.viewpager.widget.ViewPager. A ViewPager2 under vp_espiodes would not match
   * this type and would fail the typed lookup.
   */
  @NonNull
  public final ViewPager vpEspiodes;

  private DialogSelectEspiodesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseBtn, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvPlayletName, @NonNull TextView tvState, @NonNull ViewPager vpEspiodes) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
    this.magicIndicator = magicIndicator;
    this.tvPlayletName = tvPlayletName;
    this.tvState = tvState;
    this.vpEspiodes = vpEspiodes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEspiodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEspiodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent;
    // the branch below decides whether it is actually added.
    View root = inflater.inflate(R.layout.dialog_select_espiodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEspiodesBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share id. For example, if tv_state is absent, three views have already been
    // found and the thrown message names tv_state.
    missingId: {
      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_playlet_name;
      TextView tvPlayletName = rootView.findViewById(id);
      if (tvPlayletName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vp_espiodes;
      ViewPager vpEspiodes = rootView.findViewById(id);
      if (vpEspiodes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of the other dialog and
      // activity bindings here.
      return new DialogSelectEspiodesBinding((RelativeLayout) rootView, ivCloseBtn, magicIndicator,
          tvPlayletName, tvState, vpEspiodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
