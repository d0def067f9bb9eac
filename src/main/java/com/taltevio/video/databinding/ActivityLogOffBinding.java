package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

/**
 * View binding for activity_log_off, the account removal notice and its confirm button.
 */
public final class ActivityLogOffBinding implements ViewBinding {
  /**
   * Root of activity_log_off, held as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction, because bind throws when tv_log_off_btn is absent.
   */
  @NonNull
  public final TextView tvLogOffBtn;

  private ActivityLogOffBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogOffBtn) {
    this.rootView = rootView;
    this.tvLogOffBtn = tvLogOffBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent: the root's XML layout_ attributes are ignored until it is added to a container.
   */
  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is looked up. A layout lacking tv_log_off_btn fails here rather than later at
   * first use.
   */
  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so a break reports the right view.
    missingId: {
      id = R.id.tv_log_off_btn;
      TextView tvLogOffBtn = rootView.findViewById(id);
      if (tvLogOffBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityLogOffBinding((LinearLayout) rootView, tvLogOffBtn);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.taltevio.video:id/tv_log_off_btn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
