package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltevio.video.ui.view.TitleView;

/**
 * View binding for activity_play, the title bar, the paged episode list and the episode bar.
 */
public final class ActivityPlayBinding implements ViewBinding {
  /**
   * Root of activity_play, held as its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five view fields are set once and non-null, since bind verifies each first.
   */
  @NonNull
  public final RecyclerView rvPlay;

  @NonNull
  public final SmartRefreshLayout srlPlay;

  /**
   * The app's own TitleView class; the view under title_view in the layout must be of that class.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvSelectEpisodes;

  /**
   * Private, so the only path to an instance is bind.
   */
  private ActivityPlayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPlay,
      @NonNull SmartRefreshLayout srlPlay, @NonNull TitleView titleView,
      @NonNull TextView tvEpisodes, @NonNull TextView tvSelectEpisodes) {
    this.rootView = rootView;
    this.rvPlay = rvPlay;
    this.srlPlay = srlPlay;
    this.titleView = titleView;
    this.tvEpisodes = tvEpisodes;
    this.tvSelectEpisodes = tvSelectEpisodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent: the root's XML layout_ attributes are not applied until it is added to a
   * container.
   */
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run rv_play, srl_play, title_view, tv_episodes, tv_select_episodes and stop at the
   * first miss. A view of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so a break reports the right view.
    missingId: {
      id = R.id.rv_play;
      RecyclerView rvPlay = rootView.findViewById(id);
      if (rvPlay == null) {
        break missingId;
      }

      id = R.id.srl_play;
      SmartRefreshLayout srlPlay = rootView.findViewById(id);
      if (srlPlay == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = rootView.findViewById(id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_select_episodes;
      TextView tvSelectEpisodes = rootView.findViewById(id);
      if (tvSelectEpisodes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPlayBinding((LinearLayout) rootView, rvPlay, srlPlay, titleView,
          tvEpisodes, tvSelectEpisodes);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.taltevio.video:id/tv_select_episodes".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
