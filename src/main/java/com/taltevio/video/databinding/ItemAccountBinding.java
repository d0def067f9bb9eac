/*
 * Binds one account row laid out by item_account: a FrameLayout root with a checkbox, a delete
 * icon and an account text. inflate creates the row, optionally adds it to a parent, and passes
 * the root to bind. bind fetches the three views by id in a fixed order and fails on the first one
 * that is absent. The holder's fields are final, so it always points at the same views.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbDefaultAccount;

  @NonNull
  public final ImageView ivDeleteAccount;

  @NonNull
  public final TextView tvAccount;

  private ItemAccountBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbDefaultAccount,
      @NonNull ImageView ivDeleteAccount, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.cbDefaultAccount = cbDefaultAccount;
    this.ivDeleteAccount = ivDeleteAccount;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the layout parameters here. Attaching is a separate step so
    // that bind always receives the new row root; inflating with attach true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in 'id'.
    int id;
    missingId: {
      id = R.id.cb_default_account;
      CheckBox cbDefaultAccount = rootView.findViewById(id);
      if (cbDefaultAccount == null) {
        break missingId;
      }

      // Example: if cb_default_account is found but iv_delete_account is not, id holds
      // iv_delete_account at the break and the message names that view. tv_account is then never
      // checked.
      id = R.id.iv_delete_account;
      ImageView ivDeleteAccount = rootView.findViewById(id);
      if (ivDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      return new ItemAccountBinding((FrameLayout) rootView, cbDefaultAccount, ivDeleteAccount,
          tvAccount);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
