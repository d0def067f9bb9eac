// Stand-in for XPopup (com.lxj.xpopup): a popup whose content (getImplLayoutId) sits at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = newContentContainer(false);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Inflates getImplLayoutId() as child 0 of bottomPopupContainer. */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (getImplLayoutId() != 0 && bottomPopupContainer.getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, true);
        }
    }
}
