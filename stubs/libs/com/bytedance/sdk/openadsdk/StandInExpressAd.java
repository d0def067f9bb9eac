// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an express feed/draw ad whose view is a plain block with the word "广告".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * render() posts onRenderSuccess with the view; the view reports onAdShow once it is rendered and
 * on screen, onAdClicked when tapped, and its "×" mark opens the dislike dialog or, without one,
 * a list of reasons answered through the dislike callback.
 */
class StandInExpressAd implements TTNativeExpressAd {
    /** Interaction type of an ad that opens a landing page (4 would be an app download). */
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    private static final List<FilterWord> FILTER_WORDS = Collections.unmodifiableList(
            Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("重复出现"),
                    new FilterWord("内容质量差")));

    private final Context mContext;
    private final int mImageMode;
    private final int mColor;
    private final float mWidthDp;
    private final float mHeightDp;
    private FrameLayout mView;
    private ExpressAdInteractionListener mListener;
    private TTDislikeDialogAbstract mDislikeDialog;
    private Activity mDislikeActivity;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private boolean mRendered;
    private boolean mShowReported;
    private boolean mDestroyed;

    StandInExpressAd(Context context, AdSlot adSlot, int imageMode, int color) {
        mContext = context;
        mImageMode = imageMode;
        mColor = color;
        mWidthDp = adSlot.getExpressViewAcceptedWidth();
        mHeightDp = adSlot.getExpressViewAcceptedHeight();
    }

    @Override
    public int getImageMode() {
        return mImageMode;
    }

    @Override
    public View getExpressAdView() {
        if (mDestroyed) {
            return null;
        }
        if (mView == null) {
            mView = createView();
        }
        return mView;
    }

    private FrameLayout createView() {
        final FrameLayout view = StandInAdViews.block(mContext, mColor, mHeightDp);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAdClicked(v, INTERACTION_TYPE_LANDING_PAGE);
                }
            }
        });
        StandInAdViews.cornerMark(view, "×").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDislike();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                reportShowIfVisible();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    private void reportShowIfVisible() {
        if (mShowReported || !mRendered || mListener == null || mView == null
                || !mView.isAttachedToWindow()) {
            return;
        }
        mShowReported = true;
        mListener.onAdShow(mView, INTERACTION_TYPE_LANDING_PAGE);
    }

    private void showDislike() {
        if (mDislikeDialog != null) {
            mDislikeDialog.show();
            return;
        }
        final TTAdDislike.DislikeInteractionCallback callback = mDislikeCallback;
        if (callback == null || mDislikeActivity == null || mDislikeActivity.isFinishing()) {
            return;
        }
        final List<String> names = new ArrayList<>();
        for (FilterWord word : FILTER_WORDS) {
            names.add(word.getName());
        }
        new AlertDialog.Builder(mDislikeActivity)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onSelected(which, names.get(which), false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCancel();
                    }
                })
                .show();
        callback.onShow();
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo() {
            @Override
            public List<FilterWord> getFilterWords() {
                return FILTER_WORDS;
            }
        };
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        mDislikeDialog = dialog;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeActivity = activity;
        mDislikeCallback = callback;
    }

    @Override
    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        // Stand-in ads are never app downloads, so there is no progress to report.
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
        reportShowIfVisible();
    }

    @Override
    public void render() {
        if (mDestroyed) {
            return;
        }
        final View view = getExpressAdView();
        StandInAdViews.postToMain(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                mRendered = true;
                if (mListener != null) {
                    mListener.onRenderSuccess(view, mWidthDp, mHeightDp);
                }
                reportShowIfVisible();
            }
        });
    }

    @Override
    public void destroy() {
        mDestroyed = true;
        mListener = null;
        mDislikeCallback = null;
        mDislikeActivity = null;
        mDislikeDialog = null;
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }
}
