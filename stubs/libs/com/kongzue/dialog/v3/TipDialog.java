// Stand-in for DialogV3 (com.kongzue.dialog.v3.TipDialog): a short tip box in the middle of the screen that goes away by itself.
package com.kongzue.dialog.v3;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TipDialog {

    private static final long SHOW_MILLIS = 1500;
    /** The tip on screen now; a new tip replaces it. */
    private static TipDialog sShowing;

    private final TextView mView;

    public enum TYPE {
        WARNING, SUCCESS
    }

    private TipDialog(AppCompatActivity activity, CharSequence message, TYPE type) {
        float density = activity.getResources().getDisplayMetrics().density;
        mView = new TextView(activity);
        String mark = type == TYPE.SUCCESS ? "\u2713" : type == TYPE.WARNING ? "!" : "";
        mView.setText(mark.isEmpty() ? message : mark + "\n" + message);
        mView.setTextColor(0xFFFFFFFF);
        mView.setTextSize(15);
        mView.setGravity(Gravity.CENTER);
        mView.setMinWidth((int) (120 * density));
        int pad = (int) (18 * density);
        mView.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(12 * density);
        mView.setBackground(background);
    }

    /** Shows message with a mark for its type over the activity for a moment and returns at once. */
    public static TipDialog show(AppCompatActivity context, CharSequence message, TYPE type) {
        TipDialog tip = new TipDialog(context, message, type);
        if (context.isFinishing() || context.isDestroyed()) {
            return tip;
        }
        if (sShowing != null) {
            sShowing.remove();
        }
        ViewGroup content = context.findViewById(android.R.id.content);
        // The real TipDialog shows in its own dialog window. Here the tip is a view added to the
        // activity's content frame.
        content.addView(tip.mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        sShowing = tip;
        tip.mView.postDelayed(tip::remove, SHOW_MILLIS);
        return tip;
    }

    private void remove() {
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        if (sShowing == this) {
            sShowing = null;
        }
    }
}
