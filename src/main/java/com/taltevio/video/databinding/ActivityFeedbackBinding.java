package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

/**
 * View binding for activity_feedback, the feedback form: description, its character counter, phone and submit button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root of activity_feedback, held as its concrete LinearLayout type so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are set once in the constructor and are non-null, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCommitBtn;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etPhone, @NonNull TextView tvCommitBtn, @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etPhone = etPhone;
    this.tvCommitBtn = tvCommitBtn;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the XML root are not applied until the view
   * is added to a parent.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's whole subtree, in a fixed order, and stops at the first miss.
   * If several views are missing, only the first in this order is reported.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so a break reports the right view.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_commit_btn;
      TextView tvCommitBtn = rootView.findViewById(id);
      if (tvCommitBtn == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etDesc, etPhone, tvCommitBtn,
          tvTextNum);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.taltevio.video:id/et_desc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
