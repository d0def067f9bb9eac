// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a splash ad whose view is a plain full-screen block with the word "广告".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view reports onSplashAdShow once it is on screen and a listener is set, onSplashAdClick
 * when tapped, and closes once with {@link #CLOSE_TYPE_COUNT_DOWN_OVER} after
 * {@link #SHOW_MILLIS} on screen. Skipping is left to the app's own control.
 */
class StandInSplashAd implements CSJSplashAd {
    static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;
    static final long SHOW_MILLIS = 3000;

    private final Context mContext;
    private FrameLayout mView;
    private SplashAdListener mListener;
    private boolean mOnScreen;
    private boolean mShowReported;
    private boolean mClosed;

    StandInSplashAd(Context context) {
        mContext = context;
    }

    @Override
    public View getSplashView() {
        if (mView == null) {
            mView = createView();
        }
        return mView;
    }

    private FrameLayout createView() {
        FrameLayout view = StandInAdViews.block(mContext, StandInAdViews.COLOR_SPLASH, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !mClosed) {
                    mListener.onSplashAdClick(StandInSplashAd.this);
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mOnScreen) {
                    return;
                }
                mOnScreen = true;
                reportShow();
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /**
     * Apps often add the view before setting the listener, so the show is reported by whichever
     * comes second.
     */
    private void reportShow() {
        if (mShowReported || !mOnScreen || mListener == null) {
            return;
        }
        mShowReported = true;
        mListener.onSplashAdShow(this);
    }

    private void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        if (mListener != null) {
            mListener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER);
        }
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
        reportShow();
    }
}
