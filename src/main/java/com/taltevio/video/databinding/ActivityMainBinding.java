package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

/**
 * View binding for activity_main, the status-bar spacer and the two drama grids.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of activity_main, held as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvPublic;

  /**
   * Typed as plain View, so any widget with id view_top satisfies bind.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHot,
      @NonNull RecyclerView rvPublic, @NonNull View viewTop) {
    this.rootView = rootView;
    this.rvHot = rvHot;
    this.rvPublic = rvPublic;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's XML layout_ attributes unapplied until it is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv_hot and rv_public must be RecyclerViews; a view of another class under those ids throws
   * ClassCastException at the assignment, not the NullPointerException below.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so a break reports the right view.
    missingId: {
      id = R.id.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_public;
      RecyclerView rvPublic = rootView.findViewById(id);
      if (rvPublic == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, rvHot, rvPublic, viewTop);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.taltevio.video:id/rv_public".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
