package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

/**
 * View binding for listitem_ad_compliance_layout, the ad compliance lines; only the root is bound.
 */
public final class ListitemAdComplianceLayoutBinding implements ViewBinding {
  /**
   * The only field: no child of this layout is bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ListitemAdComplianceLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout_ attributes are dropped until it is attached.
   */
  @NonNull
  public static ListitemAdComplianceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdComplianceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.listitem_ad_compliance_layout, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups, this only checks that the root is non-null and is a LinearLayout.
   */
  @NonNull
  public static ListitemAdComplianceLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of listitem_ad_compliance_layout is not a LinearLayout.
    return new ListitemAdComplianceLayoutBinding((LinearLayout) rootView);
  }
}
