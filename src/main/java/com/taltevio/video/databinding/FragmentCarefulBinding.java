/*
 * Binds the fragment_careful layout, a LinearLayout root whose sixteen required children are a
 * Banner, a MagicIndicator, a ViewPager, a TagFlowLayout, a RoundedImageView, a LinearLayout, a
 * RelativeLayout and nine TextViews. inflate turns the layout into a view tree and hands it to
 * bind. bind fetches each child by ID in a fixed order and stops at the first one absent, throwing
 * NullPointerException with that ID's resource name. The holder is built only when all sixteen are
 * found.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.taltevio.video.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCarefulBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; every public field below is found by ID starting from
     * this view.
     */
    private final LinearLayout rootView;

    public final Banner banner;

    public final LinearLayout llContent;

    public final MagicIndicator magicIndicator;

    public final RoundedImageView rivPhoto;

    public final RelativeLayout rlRecommend;

    public final TagFlowLayout tagFlow;

    public final TextView tvDesc;

    public final TextView tvHitNum;

    public final TextView tvMoreAd;

    public final TextView tvPlayletName;

    public final TextView tvRewardAd;

    public final TextView tvTitle2;

    public final TextView tvTransfer;

    public final TextView tvVip;

    public final TextView tvWelfare;

    public final ViewPager vpList;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentCarefulBinding(LinearLayout rootView, Banner banner, LinearLayout llContent,
            MagicIndicator magicIndicator, RoundedImageView rivPhoto, RelativeLayout rlRecommend,
            TagFlowLayout tagFlow, TextView tvDesc, TextView tvHitNum, TextView tvMoreAd,
            TextView tvPlayletName, TextView tvRewardAd, TextView tvTitle2, TextView tvTransfer,
            TextView tvVip, TextView tvWelfare, ViewPager vpList) {
        this.rootView = rootView;
        this.banner = banner;
        this.llContent = llContent;
        this.magicIndicator = magicIndicator;
        this.rivPhoto = rivPhoto;
        this.rlRecommend = rlRecommend;
        this.tagFlow = tagFlow;
        this.tvDesc = tvDesc;
        this.tvHitNum = tvHitNum;
        this.tvMoreAd = tvMoreAd;
        this.tvPlayletName = tvPlayletName;
        this.tvRewardAd = tvRewardAd;
        this.tvTitle2 = tvTitle2;
        this.tvTransfer = tvTransfer;
        this.tvVip = tvVip;
        this.tvWelfare = tvWelfare;
        this.vpList = vpList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, inflation drops the root's layout attributes from the XML, so callers
     * adding the root later must provide layout params.
     */
    public static FragmentCarefulBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCarefulBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even for a non-null parent, so the parent only shapes the root's
        // layout params. addView below performs the attach and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_careful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCarefulBinding bind(View rootView) {
        // Updated before every lookup so that, after a break, it still holds the ID that failed.
        // For example, with banner and ll_content present but magic_indicator absent, the third
        // lookup breaks and the exception names R.id.magic_indicator.
        int id;
        // Each break leaves this block at once, skipping the later lookups and the constructor
        // call.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.riv_photo;
            RoundedImageView rivPhoto = rootView.findViewById(id);
            if (rivPhoto == null) {
                break missingId;
            }

            id = R.id.rl_recommend;
            RelativeLayout rlRecommend = rootView.findViewById(id);
            if (rlRecommend == null) {
                break missingId;
            }

            id = R.id.tag_flow;
            TagFlowLayout tagFlow = rootView.findViewById(id);
            if (tagFlow == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_hit_num;
            TextView tvHitNum = rootView.findViewById(id);
            if (tvHitNum == null) {
                break missingId;
            }

            id = R.id.tv_more_ad;
            TextView tvMoreAd = rootView.findViewById(id);
            if (tvMoreAd == null) {
                break missingId;
            }

            id = R.id.tv_playlet_name;
            TextView tvPlayletName = rootView.findViewById(id);
            if (tvPlayletName == null) {
                break missingId;
            }

            id = R.id.tv_reward_ad;
            TextView tvRewardAd = rootView.findViewById(id);
            if (tvRewardAd == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_transfer;
            TextView tvTransfer = rootView.findViewById(id);
            if (tvTransfer == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.tv_welfare;
            TextView tvWelfare = rootView.findViewById(id);
            if (tvWelfare == null) {
                break missingId;
            }

            // This is the last check; reaching the return below means all sixteen lookups
            // succeeded.
            id = R.id.vp_list;
            ViewPager vpList = rootView.findViewById(id);
            if (vpList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a root of another type passes every
            // lookup and then fails with ClassCastException instead of the missing-view error.
            return new FragmentCarefulBinding((LinearLayout) rootView, banner, llContent,
                    magicIndicator, rivPhoto, rlRecommend, tagFlow, tvDesc, tvHitNum, tvMoreAd,
                    tvPlayletName, tvRewardAd, tvTitle2, tvTransfer, tvVip, tvWelfare, vpList);
        }
        // getResourceName gives the package:type/entry form, so a failure reads like "Missing
        // required view with ID: <package>:id/tv_vip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
