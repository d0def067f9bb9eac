/*
 * Shows a centered popup whose laid-out text has each 《隐私政策》 (privacy policy) and 《用户协议》 (user
 * agreement) title turned into a tappable span that opens the matching web page. Its cancel and
 * confirm buttons each dismiss the popup first and then report the choice to the listener given to
 * the constructor. That listener is called with no null check.
 */
package com.taltevio.video.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.taltevio.video.R;
import com.taltevio.video.tool.IntentUtils;
import com.taltevio.video.ui.view.URLSpanNoUnderline;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyDialog extends CenterPopupView {

    private Context mContext;

    public PrivacyDialog(Context context, onClickListener onClickListener) {
        super(context);
        this.mOnClickListener = onClickListener;
        this.mContext = context;
    }

    /**
     * The views are assigned in onCreate. setMarkingText must run after that because it reads
     * tvContent.
     */
    private TextView tvConfirm, tvCancel, tvContent;

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_sure);
        tvContent = findViewById(R.id.tv_content);

        setMarkingText();

        // Both handlers dismiss before calling back, so the popup is already closing when the
        // listener runs.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mOnClickListener.onCancel();
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mOnClickListener.onConfirm();
            }
        });
    }

    /**
     * Builds the spans over the text the layout already put in tvContent. Each span gets an empty
     * URL and an overridden onClick, so a tap runs the matching IntentUtils call instead of
     * opening that URL.
     */
    private void setMarkingText() {
        String content = tvContent.getText().toString();

        // 设置文本类，多段设置不同属性的文本
        SpannableString builder = new SpannableString(content);

        // 利用正则表达式，批处理
        Matcher privacy = Pattern.compile("《隐私政策》").matcher(builder);
        // The pattern is a fixed string, so each find() covers one whole title. Text without the
        // title gets no span and stays plain.
        while (privacy.find()) {
            int start = privacy.start();
            int end = privacy.end();
            builder.setSpan(new URLSpanNoUnderline("") {
                public void onClick(View widget) {
                    // 跳转到隐私政策页
                    IntentUtils.startPrivacyH5Act(getContext());
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // This scans the same SpannableString. Spans added above do not change its characters, so
        // these match positions stay correct.
        Matcher protocol = Pattern.compile("《用户协议》").matcher(builder);
        while (protocol.find()) {
            int start = protocol.start();
            int end = protocol.end();
            builder.setSpan(new URLSpanNoUnderline("") {
                public void onClick(View widget) {
                    IntentUtils.startRegisterLegacyH5Act(getContext());
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Setting the SpannableString, not the plain String, keeps the spans attached to the text.
        tvContent.setText(builder);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//开启超链接点击事件，必须加这个，否则点击不了
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.privacy_dialog;
    }

    private onClickListener mOnClickListener;

    public interface onClickListener {

        void onCancel();

        void onConfirm();
    }
}
