// Stand-in for XPopup (com.lxj.xpopup): the confirm popup behind XPopup.Builder.asConfirm, its views built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    /**
     * White rounded card: optional bold title, the content, and a row with the cancel (unless
     * hidden) and confirm buttons. Either button closes the popup, then calls its listener.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        card.setBackground(background);
        card.setPadding(pad, pad, pad, (int) (8 * density));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 18, Color.parseColor("#333333"));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 0, 0, (int) (12 * density));
            card.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView contentView = text(content, 15, Color.parseColor("#555555"));
        contentView.setGravity(TextUtils.isEmpty(title) ? Gravity.CENTER : Gravity.START);
        card.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, (int) (12 * density), 0, 0);
        if (!hideCancel) {
            buttons.addView(button(TextUtils.isEmpty(cancelText) ? "取消" : cancelText,
                    Color.parseColor("#888888"), density, v -> {
                        // This stub closes the popup before calling the listener, unlike XPopup's
                        // confirm popup, which calls the listener first and then dismisses.
                        dismiss();
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    }));
        }
        buttons.addView(button(TextUtils.isEmpty(confirmText) ? "确定" : confirmText,
                Color.parseColor("#1E6FD9"), density, v -> {
                    dismiss();
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                }));
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        centerPopupContainer.addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView text(CharSequence value, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    private TextView button(CharSequence label, int color, float density, View.OnClickListener listener) {
        TextView view = text(label, 16, color);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        view.setPadding(padH, padV, padH, padV);
        view.setOnClickListener(listener);
        return view;
    }
}
