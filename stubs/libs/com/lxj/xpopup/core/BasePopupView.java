// Stand-in for XPopup (com.lxj.xpopup): a popup drawn as a view over the activity's content, with a dimmed backdrop.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collections;
import java.util.List;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
        // A tap on the backdrop (outside the content, which swallows its own taps) closes the popup.
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /**
     * Puts the popup over the activity's content. The first time, initPopupContent and then
     * onCreate run; onShow runs on every show.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        View content = activity.findViewById(android.R.id.content);
        ViewGroup host = content instanceof ViewGroup ? (ViewGroup) content
                : (ViewGroup) activity.getWindow().getDecorView();
        removeFromParent();
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        requestFocus();
        // The popup appears at once with no show animation, unlike XPopup, which animates it in.
        onShow();
        return this;
    }

    /**
     * Removes the popup and calls onDismiss at once, unlike XPopup, which plays its dismiss
     * animation first, so its onDismiss comes later.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        removeFromParent();
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
        }
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Takes the popup off the screen and removes the fragments named by getInternalFragmentNames
     * from the activity, so a later popup does not pick up this one's pages.
     */
    public void onDestroy() {
        if (showing) {
            showing = false;
            removeFromParent();
        }
        List<String> names = getInternalFragmentNames();
        Activity activity = findActivity(getContext());
        if (names == null || names.isEmpty() || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (names.contains(fragment.getClass().getSimpleName())) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the content width in px; 0 means none. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Upper bound of the content height in px; 0 means none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Simple class names of the fragments that live inside this popup. */
    protected List<String> getInternalFragmentNames() {
        return Collections.emptyList();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && popupInfo.dismissOnBackPressed && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The box that holds the popup content. It keeps its size within popupWidth / getMaxWidth /
     * getMaxHeight (a centered popup without either width takes at most 85% of the width); content
     * that asks for match_parent gets that whole size. It swallows taps so they do not reach the
     * backdrop.
     */
    FrameLayout newContentContainer(final boolean centered) {
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                ViewGroup.LayoutParams content = getChildCount() > 0 ? getChildAt(0).getLayoutParams() : null;
                boolean fillWidth = content != null && content.width == ViewGroup.LayoutParams.MATCH_PARENT;
                boolean fillHeight = content != null && content.height == ViewGroup.LayoutParams.MATCH_PARENT;
                int width = popupInfo.popupWidth;
                if (width <= 0) {
                    width = BasePopupView.this.getMaxWidth();
                }
                if (width <= 0 && centered) {
                    width = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.85f);
                }
                super.onMeasure(limit(widthMeasureSpec, width, popupInfo.popupWidth > 0 || fillWidth),
                        limit(heightMeasureSpec, BasePopupView.this.getMaxHeight(), fillHeight));
            }
        };
        container.setClickable(true);
        return container;
    }

    private static int limit(int spec, int max, boolean exact) {
        if (max <= 0) {
            return spec;
        }
        int size = MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
        return MeasureSpec.makeMeasureSpec(size, exact ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
