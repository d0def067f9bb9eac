package com.taltevio.video.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.stubserver.StubServer;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.event.LoginEvent;
import com.taltevio.video.tool.SharedConstants;
import com.taltevio.video.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Phone login: the code is sent and counted down, the checks before login, the agreement links, then the session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginEvent mEvent;

    @Subscribe
    public void onLogin(LoginEvent event) {
        mEvent = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void logsInWithTheSmsCodeAfterTheChecks() {
        StubServer server = TestServer.get();
        TestServer.loginAsGuest("login-device-01");
        // Registered before the login so the LoginEvent lands in mEvent, which is compared with
        // the stored token at the end.
        EventBus.getDefault().register(this);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView getCode = login.findViewById(R.id.tv_get_code);
        EditText phone = login.findViewById(R.id.et_phone);
        EditText code = login.findViewById(R.id.et_code);
        TextView button = login.findViewById(R.id.btn_login);

        // An empty phone number is rejected before any request is sent.
        getCode.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.setText("13800002222");
        getCode.performClick();
        TestServer.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String sent = server.lastCode("13800002222");
        assertNotNull(sent);
        assertTrue(getCode.getText().toString().matches("\\d+秒后重新获取"));
        assertFalse(getCode.isClickable());
        // Past the countdown the button reads 获取验证码 again and can be tapped.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // Any code but the one sent: if the server sent "000000", "111111" is typed, otherwise
        // "000000".
        code.setText(sent.equals("000000") ? "111111" : "000000");
        // Filled fields enable the button, but the agreement is checked only on click, as the next
        // toast shows.
        assertTrue(button.isEnabled());
        button.performClick();
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.rb_agree).performClick();
        button.performClick();
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A wrong code neither closes the screen nor changes the logged-out state "-1".
        assertEquals("-1", SharedPreferencesUtil.getString(SharedConstants.LOGIN_STATE, ""));
        login.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertTrue(privacy.getStringExtra("url").endsWith("/h5/privacy"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        login.findViewById(R.id.tv_lagacy).performClick();
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").endsWith("/h5/legacy"));

        code.setText(sent);
        button.performClick();
        TestServer.waitUntil(login::isFinishing);
        assertEquals("1", SharedPreferencesUtil.getString(SharedConstants.LOGIN_STATE, ""));
        // The token saved by the app is the one carried by the posted LoginEvent.
        assertEquals(mEvent.getLoginBean().getToken(), SharedConstants.getToken());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRequestIsLoggedOnItsOwn() {
        TestServer.loginAsGuest("login-log-01");
        TestServer.loginAsGuest("login-log-02");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("taltevio");
        // The newest line belongs to the second login and must not still carry the first request's
        // accountSn.
        String last = logs.get(logs.size() - 1).msg;
        assertTrue(last.contains("accountSn=login-log-02"));
        assertFalse(last.contains("login-log-01"));
    }
}
