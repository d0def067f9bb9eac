package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.taltevio.video.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for activity_records, the beans balance and the tabbed record pages.
 */
public final class ActivityRecordsBinding implements ViewBinding {
  /**
   * Root of activity_records, held as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once and non-null, because bind throws before construction when any view is missing.
   */
  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final TextView tvBeansNum;

  /**
   * Typed as androidx ViewPager, so the layout must use that class under view_pager or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicatorTab, @NonNull TextView tvBeansNum,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicatorTab = magicIndicatorTab;
    this.tvBeansNum = tvBeansNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the XML root's layout_ attributes take effect only once it is attached.
   */
  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_records, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, so only the earliest miss in this order is reported.
   */
  @NonNull
  public static ActivityRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so a break reports the right view.
    missingId: {
      id = R.id.magic_indicator_tab;
      MagicIndicator magicIndicatorTab = rootView.findViewById(id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.tv_beans_num;
      TextView tvBeansNum = rootView.findViewById(id);
      if (tvBeansNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityRecordsBinding((LinearLayout) rootView, magicIndicatorTab, tvBeansNum,
          viewPager);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.taltevio.video:id/tv_beans_num".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
