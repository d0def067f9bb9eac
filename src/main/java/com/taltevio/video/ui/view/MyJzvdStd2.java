package com.taltevio.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.taltevio.video.R;

import cn.jzvd.JzvdStd;

/**
 * Feed player of the recommend page (item_rv_recommend), using layout_jz_std2 (the standard
 * JzvdStd views). Double tap is reported as onDouble instead of toggling pause; when an episode
 * plays to its end, the watched time is reported and then forward is asked for, to continue with
 * the next episode.
 */
public class MyJzvdStd2 extends JzvdStd {

    private onDoubleClickListener mListener;

    /**
     * Each constructor replaces the detector after super() returns, so JzvdStd's own double-tap
     * handling is never reached.
     */
    public MyJzvdStd2(Context context) {
        super(context);
        initGesture(context);
    }

    public MyJzvdStd2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jz_std2;
    }

    /**
     * Runs after JzvdStd's own field setup, which would otherwise overwrite gestureDetector.
     */
    private void initGesture(Context context) {
        // The application context keeps the detector from holding a reference to the activity.
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mListener != null) {
                    mListener.onDouble();
                }
                // Nothing here pauses or resumes, so a double tap reaches only the listener.
                // Without a listener it is still consumed and does nothing.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap that ends a seek or volume drag must not also show or hide the controls.
                if (!mChangePosition && !mChangeVolume) {
                    onClickUiToggle();
                }
                return true;
            }
        });
    }

    /**
     * Passing null turns off the double-tap, watch and forward callbacks.
     */
    public void setListener(onDoubleClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (mListener != null) {
            // Called before the media player is released, so the duration (ms) is still known.
            mListener.onWatch(String.valueOf(getDuration()));
            // Comes after onWatch so the time reported belongs to the episode that just ended, not
            // the next one.
            mListener.forward();
        }
    }

    /**
     * onDouble: double tap; forward: go on to the next episode; onWatch: the watched time in ms.
     */
    public interface onDoubleClickListener {
        void onDouble();

        void forward();

        void onWatch(String time);
    }
}
