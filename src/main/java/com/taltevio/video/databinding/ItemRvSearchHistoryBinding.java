/*
 * Wraps the item_rv_search_history layout, whose root is itself a single TextView, in a binding.
 * inflate builds the view, and bind checks and casts the root.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ItemRvSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSearchText;

  private ItemRvSearchHistoryBinding(@NonNull TextView rootView, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSearchHistoryBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only check is that a root was given; the
    // exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSearchText and the root are the same object. The cast throws ClassCastException if the
    // layout root is not a TextView.
    TextView tvSearchText = (TextView) rootView;

    return new ItemRvSearchHistoryBinding((TextView) rootView, tvSearchText);
  }
}
