/*
 * Exposes ten child views of the item_rv_play layout as final fields under a RelativeLayout root.
 * These are two lock FrameLayouts, three ImageViews, a MyJzvdStd view and four TextViews. inflate
 * builds the tree and passes it to bind, and bind can also wrap a root the caller already has.
 * bind looks up the ten ids in a fixed order and throws as soon as one is missing, naming it.
 * Because of that, a returned binding has every field non-null, and the MyJzvdStd child must be
 * found under mp_video with that exact type.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;
import com.taltevio.video.ui.view.MyJzvdStd;

/**
 * The fields are final and set once in the private constructor, so every instance comes from bind,
 * with each reference checked there first.
 */
public final class ItemRvPlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flVipLock;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivLoad;

    @NonNull
    public final MyJzvdStd mpVideo;

    @NonNull
    public final TextView tvCollectNum;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvPlayLetName2;

    @NonNull
    public final TextView tvPublicLock;

    @NonNull
    public final FrameLayout viewLock;

    private ItemRvPlayBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVipLock,
            @NonNull ImageView ivCollect, @NonNull ImageView ivLike, @NonNull ImageView ivLoad,
            @NonNull MyJzvdStd mpVideo, @NonNull TextView tvCollectNum, @NonNull TextView tvLikeNum,
            @NonNull TextView tvPlayLetName2, @NonNull TextView tvPublicLock, @NonNull FrameLayout viewLock) {
        this.rootView = rootView;
        this.flVipLock = flVipLock;
        this.ivCollect = ivCollect;
        this.ivLike = ivLike;
        this.ivLoad = ivLoad;
        this.mpVideo = mpVideo;
        this.tvCollectNum = tvCollectNum;
        this.tvLikeNum = tvLikeNum;
        this.tvPlayLetName2 = tvPlayLetName2;
        this.tvPublicLock = tvPublicLock;
        this.viewLock = viewLock;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root returned by getRoot is detached
        // until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is passed false so it does not attach; a non-null parent is used only to
        // create the root's layout params. The explicit addView below does the attaching, and it
        // throws NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_rv_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvPlayBinding bind(@NonNull View rootView) {
        int id;
        // id is declared before the labeled block so its last value survives a break. If the first
        // four lookups succeed but mp_video is missing, id is R.id.mp_video when control reaches
        // the exception code. Views later in the order are not checked in that case.
        missingId: {
            id = R.id.fl_vip_lock;
            FrameLayout flVipLock = rootView.findViewById(id);
            if (flVipLock == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = rootView.findViewById(id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_load;
            ImageView ivLoad = rootView.findViewById(id);
            if (ivLoad == null) {
                break missingId;
            }

            id = R.id.mp_video;
            // The result is assigned to a MyJzvdStd variable, so a view of an incompatible type
            // under this id throws ClassCastException here instead of breaking out.
            MyJzvdStd mpVideo = rootView.findViewById(id);
            if (mpVideo == null) {
                break missingId;
            }

            id = R.id.tv_collect_num;
            TextView tvCollectNum = rootView.findViewById(id);
            if (tvCollectNum == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = rootView.findViewById(id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_play_let_name2;
            TextView tvPlayLetName2 = rootView.findViewById(id);
            if (tvPlayLetName2 == null) {
                break missingId;
            }

            id = R.id.tv_public_lock;
            TextView tvPublicLock = rootView.findViewById(id);
            if (tvPublicLock == null) {
                break missingId;
            }

            id = R.id.view_lock;
            FrameLayout viewLock = rootView.findViewById(id);
            if (viewLock == null) {
                break missingId;
            }

            // This line is reached only after all ten lookups succeeded. The root must also be a
            // RelativeLayout, or the cast throws ClassCastException.
            return new ItemRvPlayBinding((RelativeLayout) rootView, flVipLock, ivCollect, ivLike, ivLoad, mpVideo,
                    tvCollectNum, tvLikeNum, tvPlayLetName2, tvPublicLock, viewLock);
        }
        // getResourceName turns the failing numeric id into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
