package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

/**
 * View binding for activity_help, the FAQ list with the feedback and customer-service entries.
 */
public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Root of activity_help, kept as a LinearLayout so getRoot returns the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, since bind checks every view before calling the constructor.
   */
  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TextView tvContactService;

  /**
   * Private, so the only way to build one is through bind.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFeedback,
      @NonNull RecyclerView rvFaq, @NonNull TextView tvContactService) {
    this.rootView = rootView;
    this.rlFeedback = rlFeedback;
    this.rvFaq = rvFaq;
    this.tvContactService = tvContactService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout_ attributes are dropped until it is attached
   * somewhere.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run rl_feedback, rv_faq, tv_contact_service. The first one missing ends the search and
   * is the only one named.
   */
  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so a break reports the right view.
    missingId: {
      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = rootView.findViewById(id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityHelpBinding((LinearLayout) rootView, rlFeedback, rvFaq, tvContactService);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.taltevio.video:id/rv_faq".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
