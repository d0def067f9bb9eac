/*
 * Inflates the activity_reward layout and keeps typed references to two buttons and one text view,
 * each looked up once by ID. Callers reach bind either through inflate, which builds the tree
 * first, or by passing an existing tree. getRoot returns the LinearLayout at the top.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLoad;

  @NonNull
  public final Button btShow;

  @NonNull
  public final TextView tvEcpm;

  private ActivityRewardBinding(@NonNull LinearLayout rootView, @NonNull Button btLoad,
      @NonNull Button btShow, @NonNull TextView tvEcpm) {
    this.rootView = rootView;
    this.btLoad = btLoad;
    this.btShow = btShow;
    this.tvEcpm = tvEcpm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it. Attaching is done
    // by hand below, so passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the absent view's ID,
    // so the message reports the first missing view in lookup order.
    missingId: {
      id = R.id.bt_load;
      Button btLoad = rootView.findViewById(id);
      if (btLoad == null) {
        break missingId;
      }

      id = R.id.bt_show;
      Button btShow = rootView.findViewById(id);
      if (btShow == null) {
        break missingId;
      }

      id = R.id.tv_ecpm;
      TextView tvEcpm = rootView.findViewById(id);
      if (tvEcpm == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityRewardBinding((LinearLayout) rootView, btLoad, btShow, tvEcpm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
