// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): base of an app-made dislike dialog, shown when the ad's close mark is tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/**
 * Base class of a custom dislike dialog handed to
 * {@link TTNativeExpressAd#setDislikeDialog(TTDislikeDialogAbstract)}. The subclass builds its
 * own content.
 */
public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public TTDislikeDialogAbstract(Context context, int theme) {
        super(context, theme);
    }
}
