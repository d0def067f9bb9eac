/*
 * Binds the fragment_my layout, whose root is a ScrollView and whose fourteen required children
 * are a LinearLayout, a RoundedImageView and twelve TextViews. inflate builds the tree from the
 * layout, optionally adds it to a parent, and hands it to bind. bind looks up the children one by
 * one in field order and aborts at the first ID that resolves to null, throwing
 * NullPointerException with that ID's resource name. Only a full set yields the holder.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMyBinding implements ViewBinding {
    /**
     * getRoot returns this typed as ScrollView, so callers need no cast.
     */
    private final ScrollView rootView;

    public final LinearLayout llBuyVip;

    /**
     * The view under riv_user_photo must be a RoundedImageView or a subclass, or the assignment in
     * bind throws ClassCastException.
     */
    public final RoundedImageView rivUserPhoto;

    public final TextView tvChargeBtn;

    public final TextView tvGoUnlock;

    public final TextView tvLoginBtn;

    public final TextView tvMoney;

    public final TextView tvMoneyUnit;

    public final TextView tvMyHelp;

    public final TextView tvMyHistory;

    public final TextView tvMyService;

    public final TextView tvMySetting;

    public final TextView tvMyStar;

    public final TextView tvUserId;

    public final TextView tvUserName;

    /**
     * Reached only through bind, after every lookup has returned a non-null view.
     */
    private FragmentMyBinding(ScrollView rootView, LinearLayout llBuyVip,
            RoundedImageView rivUserPhoto, TextView tvChargeBtn, TextView tvGoUnlock,
            TextView tvLoginBtn, TextView tvMoney, TextView tvMoneyUnit, TextView tvMyHelp,
            TextView tvMyHistory, TextView tvMyService, TextView tvMySetting, TextView tvMyStar,
            TextView tvUserId, TextView tvUserName) {
        this.rootView = rootView;
        this.llBuyVip = llBuyVip;
        this.rivUserPhoto = rivUserPhoto;
        this.tvChargeBtn = tvChargeBtn;
        this.tvGoUnlock = tvGoUnlock;
        this.tvLoginBtn = tvLoginBtn;
        this.tvMoney = tvMoney;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvMyHelp = tvMyHelp;
        this.tvMyHistory = tvMyHistory;
        this.tvMyService = tvMyService;
        this.tvMySetting = tvMySetting;
        this.tvMyStar = tvMyStar;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout attributes are dropped during inflation, so whoever
     * adds it to a container must supply layout params.
     */
    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A given parent only provides layout params here. addView below is the sole attach step
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyBinding bind(View rootView) {
        // Reassigned before each lookup so the error path knows which one failed. For example,
        // with the first six found but tv_money_unit missing, the seventh lookup breaks and id is
        // R.id.tv_money_unit.
        int id;
        // Every break in this labeled block jumps past the return straight to the error path.
        missingId: {
            id = R.id.ll_buy_vip;
            LinearLayout llBuyVip = rootView.findViewById(id);
            if (llBuyVip == null) {
                break missingId;
            }

            id = R.id.riv_user_photo;
            RoundedImageView rivUserPhoto = rootView.findViewById(id);
            if (rivUserPhoto == null) {
                break missingId;
            }

            id = R.id.tv_charge_btn;
            TextView tvChargeBtn = rootView.findViewById(id);
            if (tvChargeBtn == null) {
                break missingId;
            }

            id = R.id.tv_go_unlock;
            TextView tvGoUnlock = rootView.findViewById(id);
            if (tvGoUnlock == null) {
                break missingId;
            }

            id = R.id.tv_login_btn;
            TextView tvLoginBtn = rootView.findViewById(id);
            if (tvLoginBtn == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_money_unit;
            TextView tvMoneyUnit = rootView.findViewById(id);
            if (tvMoneyUnit == null) {
                break missingId;
            }

            id = R.id.tv_my_help;
            TextView tvMyHelp = rootView.findViewById(id);
            if (tvMyHelp == null) {
                break missingId;
            }

            id = R.id.tv_my_history;
            TextView tvMyHistory = rootView.findViewById(id);
            if (tvMyHistory == null) {
                break missingId;
            }

            id = R.id.tv_my_service;
            TextView tvMyService = rootView.findViewById(id);
            if (tvMyService == null) {
                break missingId;
            }

            id = R.id.tv_my_setting;
            TextView tvMySetting = rootView.findViewById(id);
            if (tvMySetting == null) {
                break missingId;
            }

            id = R.id.tv_my_star;
            TextView tvMyStar = rootView.findViewById(id);
            if (tvMyStar == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all fourteen lookups, so a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new FragmentMyBinding((ScrollView) rootView, llBuyVip, rivUserPhoto, tvChargeBtn,
                    tvGoUnlock, tvLoginBtn, tvMoney, tvMoneyUnit, tvMyHelp, tvMyHistory,
                    tvMyService, tvMySetting, tvMyStar, tvUserId, tvUserName);
        }
        // getResourceName returns the full package:id/entry name of the failed ID, and that name
        // is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
