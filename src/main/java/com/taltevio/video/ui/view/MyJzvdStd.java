package com.taltevio.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taltevio.video.R;

import cn.jzvd.JzvdStd;

/**
 * Episode player of the play page (item_rv_play), using layout_jz_std: the standard JzvdStd
 * views plus the episode name (tv_play_let_name), an always shown progress bar (seek_progress)
 * and a time row (ll_time) that shows while that bar is dragged.
 * Double tap is reported as onDouble instead of toggling pause.
 */
public class MyJzvdStd extends JzvdStd {

    private TextView tvPlayName;
    private SeekBar seekProgress;
    private LinearLayout llTime;
    private onPlayListener mListener;
    /**
     * Last playback position in ms, kept so it can still be read once the player stopped.
     */
    private long watchTime;

    public MyJzvdStd(Context context) {
        super(context);
        initMyView(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMyView(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jz_std;
    }

    /**
     * Runs after JzvdStd's own field setup, which would otherwise overwrite gestureDetector.
     */
    private void initMyView(Context context) {
        tvPlayName = findViewById(R.id.tv_play_let_name);
        seekProgress = findViewById(R.id.seek_progress);
        llTime = findViewById(R.id.ll_time);
        seekProgress.setOnSeekBarChangeListener(this);
        llTime.setVisibility(View.GONE);
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mListener != null) {
                    mListener.onDouble();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume) {
                    onClickUiToggle();
                }
                return true;
            }
        });
    }

    public void setTvPlayName(String name) {
        tvPlayName.setText(name);
    }

    public void setListener(onPlayListener listener) {
        mListener = listener;
    }

    /**
     * Playback position in ms at the last progress update (the full length once finished).
     */
    public long getWatchTime() {
        return watchTime;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (mListener != null) {
            mListener.onPlaying();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Called before the media player is released, so the duration is still known.
        watchTime = getDuration();
        seekProgress.setProgress(100);
        if (mListener != null) {
            mListener.onAutoNext();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        watchTime = position;
        if (progress != 0) {
            seekProgress.setProgress(progress);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        if (bufferProgress != 0) {
            seekProgress.setSecondaryProgress(bufferProgress);
        }
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        watchTime = 0;
        seekProgress.setProgress(0);
        seekProgress.setSecondaryProgress(0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        if (seekBar == seekProgress) {
            llTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (seekBar == seekProgress) {
            llTime.setVisibility(View.GONE);
        }
    }

    /**
     * onDouble: double tap; onAutoNext: the episode played to its end; onPlaying: playback
     * (re)started.
     */
    public interface onPlayListener {
        void onDouble();

        void onAutoNext();

        void onPlaying();
    }
}
