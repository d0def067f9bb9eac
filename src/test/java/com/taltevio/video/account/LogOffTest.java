package com.taltevio.video.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;
import com.jess.arms.utils.DataHelper;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.stubserver.StubServer;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.greenDao.GreenDaoManager;
import com.taltevio.video.greenDao.TTDramaModel;
import com.taltevio.video.http.ApiService;
import com.taltevio.video.tool.SharedConstants;
import com.taltevio.video.ui.activity.LogOffActivity;
import com.taltevio.video.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account deletion from Settings: the server forgets the account, then the app is a new guest. */
@RunWith(RobolectricTestRunner.class)
public class LogOffTest {

    private StubServer server;
    private Application app;
    private ApiService api;

    @Before
    public void setUp() {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
        api = TestServer.api();
        TestServer.loginAsGuest("logoff-device-01");
        // The OAID is stored with the same value the guest logged in with, so the account about to
        // be deleted and the device id agree.
        DataHelper.setStringSF(app, SharedConstants.OAID, "logoff-device-01");
    }

    @After
    public void tearDown() {
        // The server from TestServer.get() outlives each test, so offline mode is switched back
        // here even when a test fails.
        server.setOffline(false);
    }

    @Test
    public void deletesTheAccountAndCarriesOnAsANewGuest() {
        String oldToken = SharedConstants.getToken();
        String oldId = api.getUserInfo().blockingFirst().getResult().getBaseInfo().getId();
        // Local state the deletion has to wipe: the cached user, a GreenDao row and the SDK's
        // watch history. The assertions that follow check each one.
        DataHelper.saveDeviceData(app, SharedConstants.LOGIN_USER, api.getUserInfo().blockingFirst().getResult());
        new GreenDaoManager().insertData(new TTDramaModel(null, "剧", 1001L, 8));
        app.getSharedPreferences("dp_sdk_drama", Context.MODE_PRIVATE).edit()
                .putString("watch_history", "[{\"id\":1001,\"index\":2}]").commit();
        DPSdk.init(app, "SDK_Setting.json", null);
        DPSdk.start(null);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LogOffActivity logOff = openAndConfirm(settings);
        // The delete request replies asynchronously, so the test waits for the screen to close
        // instead of asserting right away.
        TestServer.waitUntil(logOff::isFinishing);

        assertTrue(settings.isFinishing());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        String newToken = SharedConstants.getToken();
        assertNotEquals(oldToken, newToken);
        assertNotEquals(oldId, api.getUserInfo().blockingFirst().getResult().getBaseInfo().getId());
        // "-1" is the logged-out state. LoginTest expects "1" after a phone login.
        assertEquals("-1", SharedPreferencesUtil.getString(SharedConstants.LOGIN_STATE, ""));
        assertNull(DataHelper.getDeviceData(app, SharedConstants.LOGIN_USER));
        assertTrue(new GreenDaoManager().queryAll().isEmpty());
        assertEquals("[]", app.getSharedPreferences("dp_sdk_drama", Context.MODE_PRIVATE)
                .getString("watch_history", null));
        // The old token no longer works on the server.
        SharedPreferencesUtil.putString(SharedConstants.Token, oldToken);
        // With the old token put back, this request proves the server revoked it, not just that
        // the app swapped tokens locally.
        assertEquals("登录已失效", api.getUserInfo().blockingFirst().getMessage());
    }

    @Test
    public void networkFailureShowsTheError() {
        String token = SharedConstants.getToken();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        server.setOffline(true);
        LogOffActivity logOff = openAndConfirm(settings);
        TestServer.waitUntil(() -> "注销失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed delete keeps the screen open and leaves the session untouched.
        assertFalse(logOff.isFinishing());
        assertEquals(token, SharedConstants.getToken());
    }

    /** Settings › 注销, then the delete button and the confirm button of its pop-up. */
    private static LogOffActivity openAndConfirm(SettingActivity settings) {
        // Robolectric only records the Intent a click starts. LogOffActivity is then built from
        // that Intent so it receives the same extras.
        settings.findViewById(R.id.tv_unsubscribe).performClick();
        LogOffActivity logOff = Robolectric.buildActivity(LogOffActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        logOff.findViewById(R.id.tv_log_off_btn).performClick();
        Views.findText(logOff.getWindow().getDecorView(), "确定").performClick();
        return logOff;
    }
}
