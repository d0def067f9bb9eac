/*
 * Holds direct references to the views of the dialog_unlock_vip layout: one FrameLayout, two
 * TextViews and the LinearLayout root, which is exposed both through getRoot and as
 * ttdpDialogLayout. Both inflate overloads end in bind. bind either builds the holder or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class DialogUnlockVipBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout flVipLock;

    public final LinearLayout ttdpDialogLayout;

    public final TextView tvCloseBtn;

    public final TextView tvPublicLock;

    private DialogUnlockVipBinding(LinearLayout rootView, FrameLayout flVipLock,
            LinearLayout ttdpDialogLayout, TextView tvCloseBtn, TextView tvPublicLock) {
        this.rootView = rootView;
        this.flVipLock = flVipLock;
        this.ttdpDialogLayout = ttdpDialogLayout;
        this.tvCloseBtn = tvCloseBtn;
        this.tvPublicLock = tvPublicLock;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogUnlockVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUnlockVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies the
        // root's layout params. Attaching is done by addView below, which fails if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_unlock_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUnlockVipBinding bind(View rootView) {
        // Set before every lookup, so after a break it still names the missing view. For example,
        // if tv_close_btn is absent, the message ends with R.id.tv_close_btn's resource name.
        int id;
        missingId: {
            id = R.id.fl_vip_lock;
            FrameLayout flVipLock = rootView.findViewById(id);
            if (flVipLock == null) {
                break missingId;
            }

            // The root view itself is the dialog layout
            LinearLayout ttdpDialogLayout = (LinearLayout) rootView;

            // The root cast above runs before this lookup, so a root that is not a LinearLayout
            // throws ClassCastException even if the remaining views exist.
            id = R.id.tv_close_btn;
            TextView tvCloseBtn = rootView.findViewById(id);
            if (tvCloseBtn == null) {
                break missingId;
            }

            id = R.id.tv_public_lock;
            TextView tvPublicLock = rootView.findViewById(id);
            if (tvPublicLock == null) {
                break missingId;
            }

            return new DialogUnlockVipBinding((LinearLayout) rootView, flVipLock, ttdpDialogLayout,
                    tvCloseBtn, tvPublicLock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
