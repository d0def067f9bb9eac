/*
 * Wraps the load_more_view layout, whose views are inflated straight into a caller-supplied
 * parent, so that parent becomes the binding's root. Only a two-argument inflate is offered, and
 * it always attaches. bind then finds the progress bar and tip text anywhere under the root it is
 * given.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class LoadMoreViewBinding implements ViewBinding {
  /**
   * This field is typed as plain View because it holds whatever parent or view was passed in; bind
   * applies no cast to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar pbLoadMoreProgress;

  @NonNull
  public final TextView tvLoadMoreTip;

  private LoadMoreViewBinding(@NonNull View rootView, @NonNull ProgressBar pbLoadMoreProgress,
      @NonNull TextView tvLoadMoreTip) {
    this.rootView = rootView;
    this.pbLoadMoreProgress = pbLoadMoreProgress;
    this.tvLoadMoreTip = tvLoadMoreTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with the message "parent" before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this LayoutInflater.inflate form adds the new views to the parent
    // and returns the parent. The return value is therefore ignored, and bind searches the parent
    // itself.
    inflater.inflate(R.layout.load_more_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the whole parent, not just the views inflated here. The progress bar and
      // tip are taken from whichever matching descendants findViewById returns.
      ProgressBar pbLoadMoreProgress = rootView.findViewById(R.id.pb_load_more_progress);
      if (pbLoadMoreProgress == null) {
        id = R.id.pb_load_more_progress;
        break missingId;
      }
      TextView tvLoadMoreTip = rootView.findViewById(R.id.tv_load_more_tip);
      if (tvLoadMoreTip == null) {
        id = R.id.tv_load_more_tip;
        break missingId;
      }
      return new LoadMoreViewBinding(rootView, pbLoadMoreProgress, tvLoadMoreTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
