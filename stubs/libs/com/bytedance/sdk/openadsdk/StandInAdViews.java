// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): main-thread posting and the plain placeholder views the stand-in ads show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Helpers shared by the stand-in ads. Every ad shows a solid block with the word "广告" in white,
 * feed and draw ads also a white close mark, so it reads as an ad and its control is easy to find.
 */
final class StandInAdViews {
    static final int COLOR_FEED = 0xFF455A64;
    static final int COLOR_DRAW = 0xFF263238;
    static final int COLOR_SPLASH = 0xFF1565C0;

    private StandInAdViews() {
    }

    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * A block of the given colour with "广告" in its centre; minHeightDp 0 lets it fill its parent.
     */
    static FrameLayout block(Context context, int color, float minHeightDp) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(color);
        if (minHeightDp > 0) {
            root.setMinimumHeight(dp(context, minHeightDp));
        }
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /**
     * A tappable white mark in the top-right corner of the block, e.g. "×".
     */
    static TextView cornerMark(FrameLayout block, String text) {
        Context context = block.getContext();
        TextView mark = new TextView(context);
        mark.setText(text);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mark.setBackgroundColor(0x66000000);
        int padding = dp(context, 8);
        mark.setPadding(padding, padding / 2, padding, padding / 2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        params.setMargins(padding, padding, padding, padding);
        block.addView(mark, params);
        return mark;
    }
}
