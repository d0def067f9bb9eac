// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): options of the drama player, with its listener and enter delegate.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;

public class DPDramaDetailConfig {
    private final String mode;
    private boolean hideMore;
    private int bottomOffset;
    private boolean showCellularToast;
    private boolean hideLeftTopTips;
    private View.OnClickListener leftTopTipsListener;
    private IDPDramaListener listener;
    private EnterDelegate enterDelegate;

    private DPDramaDetailConfig(String mode) {
        this.mode = mode;
    }

    /** @param mode "specific" (one given drama) or "common" */
    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig(mode);
    }

    /**
     * Stored only; nothing here reads hideMore, bottomOffset or the tip options, while the SDK's
     * player applies them.
     */
    public DPDramaDetailConfig hideMore(boolean hideMore) {
        this.hideMore = hideMore;
        return this;
    }

    public DPDramaDetailConfig bottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
        return this;
    }

    public DPDramaDetailConfig showCellularToast(boolean showCellularToast) {
        this.showCellularToast = showCellularToast;
        return this;
    }

    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener listener) {
        this.hideLeftTopTips = hide;
        this.leftTopTipsListener = listener;
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }

    /** A drama tapped in a feed widget is handed to this delegate instead of a built-in player. */
    public DPDramaDetailConfig setEnterDelegate(EnterDelegate enterDelegate) {
        this.enterDelegate = enterDelegate;
        return this;
    }

    IDPDramaListener getListener() {
        return listener;
    }

    EnterDelegate getEnterDelegate() {
        return enterDelegate;
    }

    public interface EnterDelegate {
        void onEnter(Context context, DPDrama drama, int position);
    }
}
