package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.next.easynavigation.view.EasyNavigationBar;

/**
 * View binding for activity_main_new, the bottom navigation bar that hosts the main tabs.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Root of activity_main_new, held as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once built, because bind throws if navigation_bar is absent.
   */
  @NonNull
  public final EasyNavigationBar navigationBar;

  private ActivityMainNewBinding(@NonNull LinearLayout rootView,
      @NonNull EasyNavigationBar navigationBar) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the XML root's layout_ attributes are ignored until the view is attached.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * navigation_bar must be an EasyNavigationBar; another class under that id throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so a break reports the right view.
    missingId: {
      id = R.id.navigation_bar;
      EasyNavigationBar navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMainNewBinding((LinearLayout) rootView, navigationBar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.taltevio.video:id/navigation_bar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
