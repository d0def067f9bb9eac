/*
 * Binds the activity_setting layout to ten typed fields: an update image, two LinearLayout rows, a
 * SwitchCompat and six text views. Whether the tree comes from inflate or from the caller, bind
 * looks each child up by ID in a fixed order and stops at the first null. The holder is built only
 * when all ten are found; the root is cast to LinearLayout and exposed through getRoot.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpdate;

  /**
   * Declared as LinearLayout, so the view with ID ll_cache must be a LinearLayout or a subclass,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * This is the AndroidX SwitchCompat, not the platform Switch; neither class extends the other,
   * so a platform Switch under this ID would fail the typed lookup in bind.
   */
  @NonNull
  public final SwitchCompat switchRecommend;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvUnsubscribe;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUpdate,
      @NonNull LinearLayout llCache, @NonNull LinearLayout llVersion,
      @NonNull SwitchCompat switchRecommend, @NonNull TextView tvAgreement,
      @NonNull TextView tvCache, @NonNull TextView tvOutLogin, @NonNull TextView tvPolicy,
      @NonNull TextView tvUnsubscribe, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivUpdate = ivUpdate;
    this.llCache = llCache;
    this.llVersion = llVersion;
    this.switchRecommend = switchRecommend;
    this.tvAgreement = tvAgreement;
    this.tvCache = tvCache;
    this.tvOutLogin = tvOutLogin;
    this.tvPolicy = tvPolicy;
    this.tvUnsubscribe = tvUnsubscribe;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attachToRoot false lets the root take layout params that
    // suit that parent, while the addView call is left to the branch below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one id variable, and whichever returns null jumps past the
    // constructor. For example, if tv_policy is absent, iv_update through tv_out_login have
    // already resolved and the error names tv_policy.
    missingId: {
      id = R.id.iv_update;
      ImageView ivUpdate = rootView.findViewById(id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = rootView.findViewById(id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.switch_recommend;
      SwitchCompat switchRecommend = rootView.findViewById(id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_out_login;
      TextView tvOutLogin = rootView.findViewById(id);
      if (tvOutLogin == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe;
      TextView tvUnsubscribe = rootView.findViewById(id);
      if (tvUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every child reference is non-null at this point. The root itself is not looked up by ID,
      // only cast.
      return new ActivitySettingBinding((LinearLayout) rootView, ivUpdate, llCache, llVersion,
          switchRecommend, tvAgreement, tvCache, tvOutLogin, tvPolicy, tvUnsubscribe, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
