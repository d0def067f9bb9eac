/*
 * Centered confirmation popup with a message, an optional second line, and cancel and confirm
 * buttons. Each constructor only stores the texts and one click listener. onCreate finds the views
 * in layout_ios_pop and applies the stored values, so the texts must be given at construction.
 * Both buttons share the listener, which must tell them apart by view id.
 */
package com.taltevio.video.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevio.video.R;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class IosPop extends CenterPopupView {
    /**
     * 提示语
     */
    private String tvcontent;
    /**
     * 第二行提示语（可不传）
     */
    private String tvcontent2 = "";
    /**
     * 取消
     */
    private String tvCancel;
    /**
     * 确定
     */
    private String tvSure;
    /**
     * Attached to both buttons. The popup itself sets no dismiss on click, so any closing is left
     * to this listener.
     */
    private View.OnClickListener onClickListener;
    TextView tv_content, tv_cancel, tv_sure, tv_content2;

    /**
     * Leaves every text and the listener null, so the texts show empty and the buttons get no
     * handler.
     */
    public IosPop(Context context) {
        super(context);
    }

    /**
     * 只有一句文字样式的提示框
     * @param context 上下文
     * @param onClickListener 取消和确定的onClickListener回调
     * @param content 提示语
     * @param tvCancel 取消
     * @param tvSure 确定
     */
    public IosPop(Context context, View.OnClickListener onClickListener, String content, String tvCancel, String tvSure) {
        super(context);
        this.onClickListener = onClickListener;
        this.tvcontent = content;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    /**
     * 带第二句文字样式的提示框
     * @param context 上下文
     * @param onClickListener 取消和确定的onClickListener回调
     * @param content 第一句提示语
     * @param tvcontent2 第二句提示语
     * @param tvCancel 取消
     * @param tvSure 确定
     */
    public IosPop(Context context, View.OnClickListener onClickListener, String content, String tvcontent2, String tvCancel, String tvSure) {
        super(context);
        this.onClickListener = onClickListener;
        this.tvcontent = content;
        this.tvcontent2 = tvcontent2;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(tvcontent);
        tv_content2 = findViewById(R.id.tv_content2);
        // TextUtils.isEmpty treats null and "" alike. The five-argument constructor keeps the
        // default "", so its second line is hidden.
        if (TextUtils.isEmpty(tvcontent2)) {
            tv_content2.setVisibility(GONE);
        } else {
            tv_content2.setVisibility(VISIBLE);
        }
        tv_content2.setText(tvcontent2);

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(onClickListener);
        tv_sure.setOnClickListener(onClickListener);
        tv_sure.setText(tvSure);
        tv_cancel.setText(tvCancel);
    }

    @Override
    protected void onShow() {
        // Only calls super; no extra work happens when the popup shows.
        super.onShow();
    }


    @Override
    protected void onDismiss() {
        // Only calls super; no state is cleared on dismiss.
        super.onDismiss();
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup's width at 344 dp, converted to pixels for the current screen.
        return ArmsUtils.dip2px(getContext(), 344);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_ios_pop;
    }
}
