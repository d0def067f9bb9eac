/*
 * Holds the activity_splash layout's FrameLayout root and three of its children: another
 * FrameLayout, a text view and a plain View. inflate creates the tree and bind resolves the three
 * IDs in order. A missing one stops bind with a NullPointerException that names it.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvSkip;

  /**
   * Typed as plain View, so any widget class declared under view_splash satisfies the lookup.
   */
  @NonNull
  public final View viewSplash;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout splashContainer, @NonNull TextView tvSkip, @NonNull View viewSplash) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.tvSkip = tvSkip;
    this.viewSplash = viewSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; whether it is attached
    // depends on attachToParent below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as splash_container, tv_skip, view_splash. If two are missing, only the earlier
    // one appears in the message.
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_splash;
      View viewSplash = rootView.findViewById(id);
      if (viewSplash == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other layout type fails this cast even when all
      // three children exist.
      return new ActivitySplashBinding((FrameLayout) rootView, splashContainer, tvSkip, viewSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
