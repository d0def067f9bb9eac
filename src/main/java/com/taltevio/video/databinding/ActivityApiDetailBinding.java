package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

/**
 * View binding for activity_api_detail, including a FrameLayout container and the drama title
 * views.
 */
public final class ActivityApiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView ttdpDramaDesc;

  @NonNull
  public final LinearLayout ttdpDramaTitleLayout;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvSelectEpisodes;

  private ActivityApiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView ttdpDramaDesc,
      @NonNull LinearLayout ttdpDramaTitleLayout, @NonNull TextView tvDramaName,
      @NonNull TextView tvSelectEpisodes) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ttdpDramaDesc = ttdpDramaDesc;
    this.ttdpDramaTitleLayout = ttdpDramaTitleLayout;
    this.tvDramaName = tvDramaName;
    this.tvSelectEpisodes = tvSelectEpisodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_api_detail, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every view listed here is mandatory; any single absence fails the whole bind.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ttdp_drama_desc;
      TextView ttdpDramaDesc = rootView.findViewById(id);
      if (ttdpDramaDesc == null) {
        break missingId;
      }

      id = R.id.ttdp_drama_title_layout;
      LinearLayout ttdpDramaTitleLayout = rootView.findViewById(id);
      if (ttdpDramaTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tv_select_episodes;
      TextView tvSelectEpisodes = rootView.findViewById(id);
      if (tvSelectEpisodes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityApiDetailBinding((LinearLayout) rootView, flContainer, ttdpDramaDesc,
          ttdpDramaTitleLayout, tvDramaName, tvSelectEpisodes);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
