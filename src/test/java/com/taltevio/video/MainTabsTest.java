package com.taltevio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.fragment.CarefulFragment;
import com.taltevio.video.ui.fragment.HomeFragment;
import com.taltevio.video.ui.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.next.easynavigation.view.EasyNavigationBar;

/** The main screen: three tabs to switch between; back twice within 2 s leaves. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void switchesTabsAndLeavesOnSecondBack() {
        TestServer.loginAsGuest("tabs-device");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ViewPager pager = ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager();
        // Three pages: home at 0, Featured at 1, Me at 2.
        assertEquals(3, pager.getAdapter().getCount());
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof HomeFragment);

        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof CarefulFragment);
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MyFragment);
        TextView name = main.findViewById(R.id.tv_user_name);
        // The Me tab loads the user name over the network and it contains the guest's sn, so the
        // wait ends once the reply has bound.
        TestServer.waitUntil(() -> name.getText().toString().contains("tabs-device"));

        // The first back only warns with the toast; the second, within 2 s, finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    private static Fragment shown(MainNewActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Pages next to the shown one can be resumed too, so the user-visible hint picks the
            // shown one; the package prefix skips library fragments.
            if (f.getClass().getName().startsWith("com.taltevio") && f.isResumed() && f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }
}
