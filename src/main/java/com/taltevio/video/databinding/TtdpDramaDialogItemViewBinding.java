/*
 * Gives typed access to the views of one item from the ttdp_drama_dialog_item_view layout. inflate
 * builds the tree and hands it to bind, which checks the cover image, lock view and title in that
 * order and throws on the first one missing. The root must be a RelativeLayout and is exposed
 * twice, through getRoot() and through ttdpDramaItemLayout.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class TtdpDramaDialogItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ttdpDramaCover;

  /**
   * This is the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout ttdpDramaItemLayout;

  @NonNull
  public final LinearLayout ttdpDramaLockView;

  @NonNull
  public final TextView ttdpDramaTitle;

  private TtdpDramaDialogItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ttdpDramaCover, @NonNull RelativeLayout ttdpDramaItemLayout,
      @NonNull LinearLayout ttdpDramaLockView, @NonNull TextView ttdpDramaTitle) {
    this.rootView = rootView;
    this.ttdpDramaCover = ttdpDramaCover;
    this.ttdpDramaItemLayout = ttdpDramaItemLayout;
    this.ttdpDramaLockView = ttdpDramaLockView;
    this.ttdpDramaTitle = ttdpDramaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtdpDramaDialogItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtdpDramaDialogItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ttdp_drama_dialog_item_view, parent, false);
    // parent must be non-null when attachToParent is true, since the view is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtdpDramaDialogItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ttdp_drama_cover;
      ImageView ttdpDramaCover = rootView.findViewById(id);
      if (ttdpDramaCover == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the cover ID. A failing cast throws
      // ClassCastException, not the NullPointerException below.
      RelativeLayout ttdpDramaItemLayout = (RelativeLayout) rootView;

      id = R.id.ttdp_drama_lock_view;
      LinearLayout ttdpDramaLockView = rootView.findViewById(id);
      if (ttdpDramaLockView == null) {
        break missingId;
      }

      id = R.id.ttdp_drama_title;
      TextView ttdpDramaTitle = rootView.findViewById(id);
      if (ttdpDramaTitle == null) {
        break missingId;
      }

      return new TtdpDramaDialogItemViewBinding((RelativeLayout) rootView, ttdpDramaCover,
          ttdpDramaItemLayout, ttdpDramaLockView, ttdpDramaTitle);
    }
    // Turns the numeric ID left in id into its resource name. For example, when only the title
    // lookup returned null, the message carries the name of ttdp_drama_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
