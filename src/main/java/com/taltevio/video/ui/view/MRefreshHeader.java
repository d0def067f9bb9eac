/*
 * A pull-to-refresh header for SmartRefreshLayout, built from an inflated layout with one title
 * text and one image. While the user drags, the layout calls onMoving, which scales the image.
 * onStateChanged swaps the text and the image for each pull stage and starts a frame animation
 * once refreshing begins. onFinish shows the success or failure text, stops any running animation
 * and asks the layout to wait 500 ms before the header springs back.
 */
package com.taltevio.video.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevio.video.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MRefreshHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Labels shown in the title for each state. They are static and not final, so changing one
     * affects every header instance.
     */
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";


    private TextView mTitleText;
    private ImageView mImage;
    private AnimationDrawable mAnimRefresh;
    private AnimationDrawable mAnimPull;

    public MRefreshHeader(Context context) {
        this(context, null);
    }

    public MRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected MRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this component itself, so the ids below are looked up inside it.
        View header = LayoutInflater.from(context).inflate(R.layout.m_refresh_header, this);
        mTitleText = header.findViewById(R.id.txt);
        mImage = header.findViewById(R.id.iv_refresh_header);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        // Stops the refreshing animation started in onStateChanged, so frames do not keep running
        // after the header springs back.
        if (mAnimRefresh != null && mAnimRefresh.isRunning()) {
            mAnimRefresh.stop();
        }
        if (mAnimPull != null && mAnimPull.isRunning()) {
            mAnimPull.stop();
        }
        super.onFinish(refreshLayout, success);
        return 500;//延迟500毫秒之后再弹回
    }

    @NonNull
    @Override
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // Translate style moves the header together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // percent is the pull distance relative to the header height. For example, 0.5 draws the
        // image at half size; from 1 onward, the last scale below 1 is kept.
        if (percent < 1f) {
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        switch (newState) {
            case None:
                // States not listed here leave the text and image as they were.
                break;
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                mImage.setImageResource(R.drawable.icon_refreshing_01);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                mImage.setImageResource(R.drawable.anim_pull_refreshing2);
                // The cast requires this drawable to be an AnimationDrawable. It is kept so
                // onFinish can stop it.
                mAnimRefresh = ((AnimationDrawable) mImage.getDrawable());
                mAnimRefresh.start();
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                mImage.setImageResource(R.drawable.icon_refreshing_02);
                break;

        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
