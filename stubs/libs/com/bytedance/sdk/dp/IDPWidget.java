// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): a widget whose fragment the app places in its layout.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {

    Fragment getFragment();

    void destroy();

    /** Episode shown by a drama detail widget (1-based). */
    int getCurrentDramaIndex();

    /** Moves a drama detail widget to this episode, asking the listener first whether it is blocked. */
    void setCurrentDramaIndex(int index);
}
