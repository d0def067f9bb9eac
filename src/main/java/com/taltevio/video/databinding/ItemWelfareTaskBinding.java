/*
 * Binds the item_welfare_task layout, a RelativeLayout with three TextViews, to public final
 * fields. inflate builds the view tree from the layout and hands the root to bind, and bind may
 * also be called on a view inflated elsewhere. The holder is created only after all three ids
 * resolve, so its fields are never null.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ItemWelfareTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskEnter;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemWelfareTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskEnter, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskEnter = tvTaskEnter;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root rather than the parent. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_task_desc;
      TextView tvTaskDesc = rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_enter;
      TextView tvTaskEnter = rootView.findViewById(id);
      if (tvTaskEnter == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast requires the root to be a
      // RelativeLayout.
      return new ItemWelfareTaskBinding((RelativeLayout) rootView, tvTaskDesc, tvTaskEnter,
          tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
