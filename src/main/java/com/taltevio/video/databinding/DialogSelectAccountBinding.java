/*
 * Binds the dialog_select_account layout: two edit fields and a submit text view under a
 * LinearLayout root. inflate creates the tree, attaches it only when asked, and then calls bind.
 * bind looks the three children up by ID and stops with a NullPointerException at the first one it
 * cannot find.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class DialogSelectAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both edit fields are typed EditText, so the layout must use that class or a subclass under
   * et_account and et_name.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSubmit;

  private DialogSelectAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned unattached and without container
    // layout params; a dialog host would set it as its content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is et_account, et_name, tv_submit. For example, a layout lacking both edit
    // fields reports only et_account.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout.
      return new DialogSelectAccountBinding((LinearLayout) rootView, etAccount, etName, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
