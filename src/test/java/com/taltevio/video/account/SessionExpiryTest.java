package com.taltevio.video.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jess.arms.utils.DataHelper;
import com.next.easynavigation.view.EasyNavigationBar;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.tool.SharedConstants;
import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A reply with code 401 ends the session: token reset, cached user cleared, every screen closed. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void expiredTokenResetsTheSessionAndClosesTheScreens() {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.loginAsGuest("expiry-device-01");
        DataHelper.saveDeviceData(app, SharedConstants.LOGIN_USER,
                TestServer.api().getUserInfo().blockingFirst().getResult());
        // Settings is opened while the token is still valid, so the test can check that the 401
        // also closes it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The cached user stays; only the token becomes one the server rejects.
        SharedPreferencesUtil.putString(SharedConstants.Token, "expired-token");

        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(2);
        TestServer.waitUntil(main::isFinishing);

        assertTrue(settings.isFinishing());
        // The token is reset to "-1".
        assertEquals("-1", SharedConstants.getToken());
        assertNull(DataHelper.getDeviceData(app, SharedConstants.LOGIN_USER));
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
    }
}
