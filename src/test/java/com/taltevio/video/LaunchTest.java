package com.taltevio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.video.tool.SharedConstants;
import com.taltevio.video.ui.activity.MainNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The first start: privacy consent, guest login by OAID, splash, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        // Starts the server and sets api.baseUrl before any activity makes a request.
        TestServer.get();
    }

    @Test
    public void consentLogsInAsGuestAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View sure = splash.getWindow().getDecorView().findViewById(R.id.tv_sure);
        assertNotNull("privacy dialog shown", sure);
        sure.performClick();

        // The token stays "-1" until the guest login reply stores one; the reply arrives off the
        // main thread, hence the wait.
        TestServer.waitUntil(() -> !SharedConstants.getToken().equals("-1"));
        // The guest's account type "-1" is stored as the login state.
        assertEquals("-1", SharedPreferencesUtil.getString(SharedConstants.LOGIN_STATE, ""));
        assertFalse(SharedPreferencesUtil.getBoolean(SharedConstants.FIRST_LOGIN, true));

        // 4 s of looper time covers the splash delay before the main screen starts.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningThePrivacyTermsLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.getWindow().getDecorView().findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        // Declining starts nothing and logs in to nothing, so the token stays "-1".
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertEquals("-1", SharedConstants.getToken());
    }
}
