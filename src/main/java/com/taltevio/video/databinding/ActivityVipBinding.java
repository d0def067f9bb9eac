/*
 * Binds the activity_vip layout: a pay button, a RadioButton, three RecyclerViews and two text
 * views under a LinearLayout root. bind resolves the seven IDs in field order. It either returns a
 * holder with all of them or throws a NullPointerException naming the first absent one. inflate
 * creates the tree, may attach it, and then calls bind, so both paths end in the same checks.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * Typed as RadioButton, so a widget of another class under rb_vip_icon would throw
   * ClassCastException during bind rather than the missing-view NullPointerException.
   */
  @NonNull
  public final RadioButton rbVipIcon;

  /**
   * The three RecyclerView fields come from three distinct IDs and each is checked on its own, so
   * all three must exist in the layout for bind to succeed.
   */
  @NonNull
  public final RecyclerView rvBenefit;

  @NonNull
  public final RecyclerView rvMemberType;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipDes;

  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull RadioButton rbVipIcon, @NonNull RecyclerView rvBenefit,
      @NonNull RecyclerView rvMemberType, @NonNull RecyclerView rvPayWay,
      @NonNull TextView tvUsername, @NonNull TextView tvVipDes) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.rbVipIcon = rbVipIcon;
    this.rvBenefit = rvBenefit;
    this.rvMemberType = rvMemberType;
    this.rvPayWay = rvPayWay;
    this.tvUsername = tvUsername;
    this.tvVipDes = tvVipDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws. The one-argument overload
    // always passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by return on success and by break on a miss. The code after it therefore
    // runs only for a missing view, with id set to that view.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.rb_vip_icon;
      RadioButton rbVipIcon = rootView.findViewById(id);
      if (rbVipIcon == null) {
        break missingId;
      }

      id = R.id.rv_benefit;
      RecyclerView rvBenefit = rootView.findViewById(id);
      if (rvBenefit == null) {
        break missingId;
      }

      id = R.id.rv_member_type;
      RecyclerView rvMemberType = rootView.findViewById(id);
      if (rvMemberType == null) {
        break missingId;
      }

      id = R.id.rv_pay_way;
      RecyclerView rvPayWay = rootView.findViewById(id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_vip_des;
      TextView tvVipDes = rootView.findViewById(id);
      if (tvVipDes == null) {
        break missingId;
      }

      return new ActivityVipBinding((LinearLayout) rootView, btnPay, rbVipIcon, rvBenefit,
          rvMemberType, rvPayWay, tvUsername, tvVipDes);
    }
    // getResourceName gives the package-qualified entry name for the ID, which is then appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
