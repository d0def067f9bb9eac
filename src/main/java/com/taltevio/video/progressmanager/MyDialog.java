/*
 * Base dialog whose constructors each call the overridable init hook right after the platform
 * Dialog is created, so subclasses build their content there. setWeight and its two shortcuts size
 * the window as a percentage of the screen.
 */
package com.taltevio.video.progressmanager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
        // init runs here, before any subclass constructor body or field initializer has run.
        init(context);
    }

    public MyDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected MyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Does nothing by default; subclasses override it to inflate and wire their views.
     */
    public void init(Context context) {
    }

    /**
     * 设置弹窗宽度占比
     * @param widthWeight 宽度百分比
     */
    public void setWidthWeight(int widthWeight) {
        // Passing 0 for the height makes the height WRAP_CONTENT.
        setWeight(widthWeight, 0);
    }

    /**
     * 设置弹窗高度的占比
     * @param heightWeight 高度百分比
     */
    public void setHeightWeight(int heightWeight) {
        setWeight(0, heightWeight);
    }

    /**
     * 设置百分比
     * @param widthWeight 宽度百分比
     * @param heightWeight 高度百分比
     */
    public void setWeight(int widthWeight, int heightWeight) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // 设置宽度
        android.view.ViewGroup.LayoutParams lp = null;
        // Integer division truncates: with a 1080-pixel screen width, 90 gives 972 and 33 gives
        // 356.
        int widthWeightNum = screenWidth * widthWeight / 100;
        // 0 and 100 are mapped to the WRAP_CONTENT and MATCH_PARENT flags instead of pixel sizes.
        if (widthWeight == 0) {
            widthWeightNum = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (widthWeight == 100) {
            widthWeightNum = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // 设置高度
        int heightWeightNum = screenHeight * heightWeight / 100;
        if (heightWeight == 0) {
            heightWeightNum = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (heightWeight == 100) {
            heightWeightNum = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        }

        lp = new WindowManager.LayoutParams();
        lp.width = widthWeightNum;
        lp.height = heightWeightNum;

        // The size takes effect only through setLayout on the window.
        getWindow().setLayout(widthWeightNum, heightWeightNum);
    }
}
