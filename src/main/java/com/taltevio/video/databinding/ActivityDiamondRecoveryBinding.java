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

/**
 * View binding for activity_diamond_recovery; rv_member_type is also used by the exchange layout.
 */
public final class ActivityDiamondRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMemberType;

  @NonNull
  public final TextView tvRecoveryDiamond;

  @NonNull
  public final TextView tvSelectAccount;

  @NonNull
  public final TextView tvWithdrawal;

  private ActivityDiamondRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMemberType, @NonNull TextView tvRecoveryDiamond,
      @NonNull TextView tvSelectAccount, @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.rvMemberType = rvMemberType;
    this.tvRecoveryDiamond = tvRecoveryDiamond;
    this.tvSelectAccount = tvSelectAccount;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be added explicitly below.
    View root = inflater.inflate(R.layout.activity_diamond_recovery, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order, so the first missing one is the one reported.
    missingId: {
      id = R.id.rv_member_type;
      RecyclerView rvMemberType = rootView.findViewById(id);
      if (rvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_recovery_diamond;
      TextView tvRecoveryDiamond = rootView.findViewById(id);
      if (tvRecoveryDiamond == null) {
        break missingId;
      }

      id = R.id.tv_select_account;
      TextView tvSelectAccount = rootView.findViewById(id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityDiamondRecoveryBinding((LinearLayout) rootView, rvMemberType,
          tvRecoveryDiamond, tvSelectAccount, tvWithdrawal);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
