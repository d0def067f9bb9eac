/*
 * Builds and runs a modal app-update prompt on top of MyDialog. The base constructor calls init,
 * which inflates the layout, binds its views, makes the three close controls dismiss the dialog,
 * and centres the window at full width. Callers then set the message, the update click handler and
 * the force mode. When a download begins, callers switch to the progress row with setLlProgress
 * and push percentages through setProgress.
 */
package com.taltevio.video.progressmanager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevio.video.R;

/**
 * 自定义弹窗
 */
public class AppUpdateDialog extends MyDialog {
    //参考屏幕宽高的占比，90则是百分之90
    private final int WidthPercent = 90;
    /**
     * Assigned only after the base constructor has already run init, so it is still null inside
     * init; init therefore works from its own context parameter.
     */
    private Context mContext;
    /**
     * These view fields must stay without initializers. Field initializers run after the base
     * constructor, so one here would overwrite the view that init already bound.
     */
    private ProgressBar mProgressBar;
    //关闭
    private ImageView ivClose;
    //关闭按钮
    private TextView tv_cancel;
    //进度文字
    private TextView tvProgress;
    //更新按钮
    private TextView btn_update;
    //内容
    private TextView tv_update_text;
    //分割线
    private View line;
    private View line2;
    //进度
    private LinearLayout llProgress;
    //按钮
    private LinearLayout llView2;

    public AppUpdateDialog(Context context) {
        super(context);
        mContext = context;
    }

    public AppUpdateDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    protected AppUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    public void init(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_app_update_dialog, null);
        ivClose = view.findViewById(R.id.img_cancle);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        btn_update = view.findViewById(R.id.btn_update);
        tv_update_text = view.findViewById(R.id.tv_update_text);
        line = view.findViewById(R.id.view_line);
        line2 = view.findViewById(R.id.line2);
        mProgressBar = view.findViewById(R.id.progress);
        tvProgress = view.findViewById(R.id.tv_progress);
        llProgress = view.findViewById(R.id.ll_progress);
        llView2 = view.findViewById(R.id.view2);
        // This close control keeps its dismiss listener for good. setOnClickCancel replaces only
        // the listeners of tv_cancel and ivClose.
        TextView tv_close = view.findViewById(R.id.tv_close_btn);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);

        // This blocks only outside touches. Whether the back key closes the dialog is decided
        // separately by setCancelable in setForceUpdate.
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            //设置居中
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // The window fills the screen width. A later setWidthWeight or setWeight call from
            // MyDialog replaces this size.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Switches the dialog into its downloading state by showing the progress row and hiding the
     * button row and its divider.
     */
    public void setLlProgress() {
        llProgress.setVisibility(View.VISIBLE);
        llView2.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
    }

    public void setOnUpdate(View.OnClickListener onUpdate) {
        btn_update.setOnClickListener(onUpdate);
    }

    /**
     * Replaces the default dismiss behaviour of both controls, so the given listener must call
     * dismiss itself if the dialog should close.
     */
    public void setOnClickCancel(final View.OnClickListener listener) {
        tv_cancel.setOnClickListener(listener);
        ivClose.setOnClickListener(listener);
    }

    public void setUpdateText(Spanned text) {
        tv_update_text.setText(text);
    }

    public void setUpdateText(String text) {
        tv_update_text.setText(text);
    }

    /**
     * @param isIngore 是否显示强制
     */
    public void setForceUpdate(final Activity activity, boolean isIngore) {
        // When true, the cancel text and its divider are hidden, which leaves only the update
        // button.
        if (isIngore) {
            tv_cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            setCancelable(false);
            ivClose.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // Both branches turn off back-key cancelling and hide the close icon; they differ only
            // in whether cancel and its divider are shown.
            setCancelable(false);
            ivClose.setVisibility(View.GONE);
        }
    }

    public void setProgress(int pro) {
        mProgressBar.setProgress(pro);
        // "%s%%" writes a literal percent sign, so 45 is shown as "45%".
        tvProgress.setText(String.format("%s%%", pro));
    }

}
