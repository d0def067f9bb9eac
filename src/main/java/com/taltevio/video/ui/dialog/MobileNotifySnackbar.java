/*
 * Shows a toast-like bar, inflated from layout_star_toast, over an activity window's decor view,
 * with a message and a go button. make inflates the content and wires the button, and setText
 * fills in the message. show attaches the bar near the bottom and schedules its removal after 3000
 * ms, and dismiss cancels that removal and detaches the bar. The same Runnable is used to post and
 * to cancel, so a later show restarts the timer. above and getNavigationBarHeight separately move
 * a given view according to where another view sits on screen.
 */
package com.taltevio.video.ui.dialog;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevio.video.R;
import com.jess.arms.utils.ArmsUtils;

public class MobileNotifySnackbar {

    private TextView tipsText;

    private ViewGroup mParentView;
    private View mContentView;
    private View mSnackbar = null;

    /**
     * A single instance, so removeCallbacks can find and cancel the exact pending post.
     */
    private Runnable mDelayedDismissAction = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public MobileNotifySnackbar(ViewGroup parent, View content) {
        mParentView = parent;
        mContentView = content;
    }

    /**
     * The content is inflated against the decor view to get its layout params, but it is not
     * attached; show attaches it.
     */
    public static MobileNotifySnackbar make(Window window , View.OnClickListener go) {
        ViewGroup parent = (ViewGroup) window.getDecorView();
        View content = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_star_toast, parent, false);

        TextView goBtn = content.findViewById(R.id.tv_go_btn);

        MobileNotifySnackbar customSnackbar = new MobileNotifySnackbar(parent, content);
        goBtn.setOnClickListener(go);

        return customSnackbar;
    }

    public void show() {
        // The content must not already have a parent, so show must not run again before dismiss.
        mParentView.addView(mContentView);

        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        // The decor view normally gives FrameLayout params, so the bar is pinned to the bottom
        // with a 58 dp gap; for LinearLayout params the same margin and gravity are set.
        if (lp instanceof FrameLayout.LayoutParams) {
            int paddingB = ArmsUtils.dip2px(mParentView.getContext(),58);
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
            ((FrameLayout.LayoutParams) lp).bottomMargin = paddingB;
            mContentView.setLayoutParams(lp);
        } else if (lp instanceof LinearLayout.LayoutParams) {
            int paddingB = ArmsUtils.dip2px(mParentView.getContext(),58);
            ((LinearLayout.LayoutParams) lp).bottomMargin = paddingB;
            ((LinearLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
            mContentView.setLayoutParams(lp);
        }

        mContentView.bringToFront();
        mContentView.requestLayout();
        mParentView.invalidate();

        // Cancels any pending dismiss before posting a fresh one after 3000 ms.
        mParentView.removeCallbacks(mDelayedDismissAction);
        mParentView.postDelayed(mDelayedDismissAction, 3000);
    }

    public void dismiss() {
        mParentView.removeCallbacks(mDelayedDismissAction);
        // Removing a view that is no longer a child does nothing, so a call after the timed
        // dismiss has no further effect.
        mParentView.removeView(mContentView);
    }

    public MobileNotifySnackbar setText(String tips) {
        // Looked up on each call, and it works before show because the content is already
        // inflated.
        TextView tipsText = mContentView.findViewById(R.id.tv_content);
        tipsText.setText(tips);
        return this;
    }

    /**
     * If cloneTarget's top on screen is at least orig + 52 px, sets contentView's bottom margin so
     * its bottom lines up with that top. Example: screen height 2000, target top 1500 and
     * navigation bar 100 give a margin of 600. contentView's params must be MarginLayoutParams, or
     * the cast throws.
     */
    public void above(View contentView, View cloneTarget, int orig, Activity activity) {
        if (contentView != null) {
            int[] location = new int[2];
            cloneTarget.getLocationOnScreen(location);
            if (location[1] >= orig + 52) {
                int padding= contentView.getResources().getDisplayMetrics().heightPixels -
                        location[1] + getNavigationBarHeight(activity);

                ViewGroup.LayoutParams lp = contentView.getLayoutParams();
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0, 0, 0, padding);
                contentView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Gets the bar height as the real display height minus the app-usable height, clamped at 0.
     */
    public int getNavigationBarHeight(Activity activity) {
        Display mDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        // Below API 17 the real metrics are never read, so mRealHeight stays 0, the difference is
        // negative and 0 is returned.
        if (Build.VERSION.SDK_INT >= 17) {
            mDisplay.getRealMetrics(mDisplayMetrics);
        }
        int mRealHeight = mDisplayMetrics.heightPixels;

        mDisplay.getMetrics(mDisplayMetrics);
        int mScreenHeight = mDisplayMetrics.heightPixels;

        int mNavigationBarHeight = mRealHeight - mScreenHeight;
        if (mNavigationBarHeight <= 0) {
            return 0;
        }
        return mNavigationBarHeight;
    }
}
