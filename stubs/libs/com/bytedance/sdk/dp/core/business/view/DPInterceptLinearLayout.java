// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): content container of the SDK's episode-list dialog layout.
package com.bytedance.sdk.dp.core.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DPInterceptLinearLayout extends LinearLayout {

    public DPInterceptLinearLayout(Context context) {
        super(context);
    }

    public DPInterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
