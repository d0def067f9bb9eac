package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

/**
 * View binding for activity_login, the phone/code login form with the agreement links.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of activity_login, kept as its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight view fields are set once and non-null, since bind verifies each before the
   * constructor runs.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadioButton rbAgree;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Named after the id tv_lagacy; the field name follows the id, so renaming the id renames this
   * field.
   */
  @NonNull
  public final TextView tvLagacy;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so instances exist only after bind has checked all eight views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivClear,
      @NonNull RadioButton rbAgree, @NonNull TextView tvGetCode, @NonNull TextView tvLagacy,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClear = ivClear;
    this.rbAgree = rbAgree;
    this.tvGetCode = tvGetCode;
    this.tvLagacy = tvLagacy;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the XML root's layout_ attributes do not apply until it is attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id.et_phone is one id shared with activity_feedback. Each lookup is confined to this
   * rootView, so the two layouts cannot pick up each other's view. A view found with the right id
   * but the wrong class throws ClassCastException at the assignment.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so a break reports the right view.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rb_agree;
      RadioButton rbAgree = rootView.findViewById(id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_lagacy;
      TextView tvLagacy = rootView.findViewById(id);
      if (tvLagacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etCode, etPhone, ivClear,
          rbAgree, tvGetCode, tvLagacy, tvPrivacy);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.taltevio.video:id/rb_agree".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
