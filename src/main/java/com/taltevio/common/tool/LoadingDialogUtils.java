package com.taltevio.common.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One shared loading dialog: showProgress replaces any dialog still showing, dismiss closes it.
 */
public class LoadingDialogUtils {

    /**
     * Holds the showing dialog, and so its context, until dismiss; at most one exists at a time.
     */
    private static Dialog sDialog;

    public static void showProgress(Context context, String msg) {
        // Done first, so a second call never leaves an older dialog showing with no reference.
        dismiss();
        // A finishing activity cannot show a window; other contexts are not checked here.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // 20dp in pixels, e.g. density 3 gives 60px.
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        // Black at alpha 0xCC, about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        content.setBackground(bg);

        content.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(14);
        tvMsg.setPadding(0, (int) (10 * density), 0, 0);
        tvMsg.setText(msg);
        content.addView(tvMsg);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Back still cancels the dialog; sDialog then keeps it until dismiss checks isShowing.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Transparent window background so only the rounded panel shows; dim 0 leaves the
            // screen behind undimmed.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0f);
        }
        dialog.show();
        sDialog = dialog;
    }

    public static void dismiss() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The activity that owned the dialog is already gone.
                LogUtil.d("关闭加载框失败==》" + e);
            }
            // Cleared even when dismissing threw, so the next call starts fresh.
            sDialog = null;
        }
    }
}
