package com.taltevio.video.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.DataHelper;
import com.next.easynavigation.view.EasyNavigationBar;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.stubserver.StubServer;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.entity.LoginBean;
import com.taltevio.video.entity.PayRequest;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.http.ApiService;
import com.taltevio.video.ui.activity.CollectActivity;
import com.taltevio.video.ui.activity.H5Activity;
import com.taltevio.video.ui.activity.HelpActivity;
import com.taltevio.video.ui.activity.HistoryActivity;
import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.activity.SettingActivity;
import com.taltevio.video.ui.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Me tab: the user info on every resume, the login_user cache, and where each entry leads. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void showsTheUserOnEveryResumeAndOpensEachEntry() {
        StubServer server = TestServer.get();
        TestServer.loginAsGuest("me-device-01");
        ActivityController<MainNewActivity> controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        MainNewActivity main = controller.get();
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(2);
        // Runs the posted work so the tab is attached and its user-info request starts.
        ShadowLooper.idleMainLooper();
        TextView name = main.findViewById(R.id.tv_user_name);
        // A guest is shown as 游客 followed by its device id, here "游客me-device-01".
        TestServer.waitUntil(() -> name.getText().toString().equals("游客me-device-01"));
        assertEquals("欢迎来到短剧", Views.text(main, R.id.tv_user_id));
        assertEquals("去解锁", Views.text(main, R.id.tv_go_unlock));
        // The tab itself writes the user it shows under "login_user".
        UserInfoBean cached = DataHelper.getDeviceData(main, "login_user");
        assertEquals("me-device-01", cached.getBaseInfo().getSn());

        assertEquals(HistoryActivity.class.getName(), open(main, R.id.tv_my_history).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), open(main, R.id.tv_my_setting).getComponent().getClassName());
        assertEquals(CollectActivity.class.getName(), open(main, R.id.tv_my_star).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), open(main, R.id.tv_my_help).getComponent().getClassName());
        assertEquals(VipActivity.class.getName(), open(main, R.id.ll_buy_vip).getComponent().getClassName());
        Intent service = open(main, R.id.tv_my_service);
        assertEquals(H5Activity.class.getName(), service.getComponent().getClassName());
        // The URL is the base URL with "h5/contact" appended, with no slash added.
        assertEquals(server.getBaseUrl() + "h5/contact", service.getStringExtra("url"));
        assertEquals("联系客服", service.getStringExtra("title"));

        // Signed in by phone with VIP bought meanwhile: the next resume shows the account.
        ApiService api = TestServer.api();
        api.sendCode("13800001111").blockingFirst();
        LoginBean login = api.login("13800001111", server.lastCode("13800001111")).blockingFirst().getResult();
        // Written straight to preferences, so the tab's next request carries the phone account's
        // token.
        SharedPreferencesUtil.putString("token", login.getToken());
        PayRequest plan = new PayRequest();
        plan.setSetMealId("m2");
        plan.setPayType("ALIPAY");
        // The stub marks the order paid, so VIP is active without any payment provider.
        server.markPaid(api.openVip(plan).blockingFirst().getResult());
        // Pausing and resuming reloads the user, as on every return to the tab.
        controller.pause().resume();
        // The phone number is shown with its middle four digits masked: 13800001111 becomes
        // 138****1111.
        TestServer.waitUntil(() -> name.getText().toString().equals("138****1111"));
        assertTrue(Views.text(main, R.id.tv_user_id).startsWith("ID："));
        assertEquals("已解锁", Views.text(main, R.id.tv_go_unlock));
        cached = DataHelper.getDeviceData(main, "login_user");
        // A phone login caches accountType "1".
        assertEquals("1", cached.getBaseInfo().getAccountType());
    }

    private static Intent open(MainNewActivity main, int id) {
        View entry = main.findViewById(id);
        entry.performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
