package com.taltevio.video.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.taltevio.stubserver.StubServer;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.entity.VipBuyBean;
import com.taltevio.video.event.VipBuyEvent;
import com.taltevio.video.ui.activity.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying VIP: plans and pay ways, the checks before paying, the Alipay answer. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * EventBus needs a public class and a public subscriber method. JUnit makes a new instance per
     * test, so vipEvents starts at 0 in each test.
     */
    public static class Screens {
        int vipEvents;

        @Subscribe
        public void onVip(VipBuyEvent event) {
            vipEvents++;
        }
    }

    private final Screens screens = new Screens();

    @After
    public void tearDown() {
        // The paid flag is static in PayTask, so it is reset to keep a paid answer out of the next
        // test. Unregistering a subscriber that was never registered, as in the checks test, only
        // logs a warning in EventBus.
        PayTask.setPaidForTest(false);
        EventBus.getDefault().unregister(screens);
    }

    @Test
    public void paidTrialTurnsVipOnAndTellsTheOtherScreens() {
        StubServer server = TestServer.get();
        TestServer.loginAsGuest("vip-buyer");
        alipayInstalled();
        EventBus.getDefault().register(screens);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.rv_member_type);
        RecyclerView ways = vip.findViewById(R.id.rv_pay_way);
        Views.waitForRows(plans, 3);
        Views.waitForRows(ways, 2);
        Views.waitForRows(vip.findViewById(R.id.rv_benefit), 3);
        assertEquals("游客-buyer", Views.text(vip, R.id.tv_username));
        assertEquals("开通会员，全部短剧免费看", Views.text(vip, R.id.tv_vip_des));
        // The first plan allows a trial, so it offers the trial price; the others their price.
        assertPlan(plans, 0, "3天vip体验", "1", "￥19.9");
        // The trial row's old price, ￥19.9, is the 19.9 of the month plan that replaces it once
        // the trial is used.
        assertPlan(plans, 1, "季卡", "49.9", "￥90");
        assertTrue(((CompoundButton) Views.row(ways, 0).findViewById(R.id.rb_pay_way)).isChecked());
        assertFalse(((CompoundButton) Views.row(ways, 1).findViewById(R.id.rb_pay_way)).isChecked());

        PayTask.setPaidForTest(true);
        // The last order before paying, so that the order made by this payment can be told apart
        // from it.
        String before = server.lastOrder();
        vip.findViewById(R.id.btn_pay).performClick();
        // Alipay's notice of the payment reaches the server before the app reloads.
        server.markPaid(awaitNewOrder(server, before));
        TestServer.waitUntil(() -> Views.text(vip, R.id.tv_vip_des).startsWith("会员有效期至"));

        assertTrue(((CompoundButton) vip.findViewById(R.id.rb_vip_icon)).isChecked());
        assertTrue(screens.vipEvents > 0);
        // The plans reload after payment, so the test waits for the three rows again before
        // reading them.
        Views.waitForRows(plans, 3);
        // The trial is used up: the first plan now shows its own name and price.
        assertPlan(plans, 0, "月卡", "19.9", "￥30");
    }

    @Test
    public void unpaidAnswerKeepsVipOff() {
        StubServer server = TestServer.get();
        TestServer.loginAsGuest("vip-unpaid");
        alipayInstalled();
        EventBus.getDefault().register(screens);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        Views.waitForRows(vip.findViewById(R.id.rv_member_type), 3);
        String before = server.lastOrder();

        // PayTask answers "cancelled" by default, so the app must show the failure toast. An order
        // is still made, but VIP stays "N" and no event is sent.
        vip.findViewById(R.id.btn_pay).performClick();
        TestServer.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertNotEquals(before, server.lastOrder());
        assertFalse(((CompoundButton) vip.findViewById(R.id.rb_vip_icon)).isChecked());
        assertEquals(0, screens.vipEvents);
        assertEquals("N", TestServer.api().getUserInfo().blockingFirst().getResult().getExtraInfo().getVip());
    }

    @Test
    public void payNeedsAPlanAPayWayAndAnInstalledAlipay() {
        StubServer server = TestServer.get();
        TestServer.loginAsGuest("vip-checks");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView ways = vip.findViewById(R.id.rv_pay_way);
        Views.waitForRows(ways, 2);
        View pay = vip.findViewById(R.id.btn_pay);
        String before = server.lastOrder();

        // Alipay is not installed here and way 0 is selected. Way 1 is then refused as a way other
        // than Alipay. Neither check makes an order.
        pay.performClick();
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        Views.row(ways, 1).performClick();
        pay.performClick();
        assertEquals("请使用支付宝支付", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.lastOrder());

        // The screen is fed an answer with no plans and no pay ways, which reaches the plan check.
        // It is then fed one plan and still no ways.
        vip.onSuccess(info("[]", "[]"));
        pay.performClick();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        vip.onSuccess(info("[{\"id\":\"m1\",\"name\":\"月卡\",\"izSign\":\"N\"}]", "[]"));
        pay.performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A minimal VipBuyBean JSON with a trial allowed. The plans and pay ways are JSON arrays
     * spliced in as given.
     */
    private static VipBuyBean info(String plans, String payWays) {
        return new Gson().fromJson("{\"appUser\":{\"accountName\":\"游客\"},\"appUserExtra\":{\"vip\":\"N\"},"
                + "\"canTrial\":true,\"memberBenefits\":[],\"memberTypes\":" + plans + ",\"payWays\":" + payWays
                + "}", VipBuyBean.class);
    }

    private static void assertPlan(RecyclerView plans, int i, String name, String price, String oldPrice) {
        View row = Views.row(plans, i);
        assertEquals(name, Views.text(row, R.id.tv_name));
        assertEquals(price, Views.text(row, R.id.tv_price));
        assertEquals(oldPrice, Views.text(row, R.id.tv_old_price));
    }

    /** An app that handles the alipays scheme, as the installed Alipay app does. */
    private static void alipayInstalled() {
        // The shadow package manager refuses a filter for an activity it does not know, so the
        // activity is added first. CATEGORY_DEFAULT is needed for an implicit alipays: VIEW intent
        // to match when it is looked up with MATCH_DEFAULT_ONLY.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.PayActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
    }

    /** Waits, without running the app's main looper, until the server has made a new order. */
    private static String awaitNewOrder(StubServer server, String before) {
        // The deadline is ten seconds, polled every 20 ms, and null means no order yet. Sleeping
        // does not run the main looper, so the app cannot act on the pay answer before markPaid.
        long end = System.currentTimeMillis() + 10_000;
        while (server.lastOrder() == null || server.lastOrder().equals(before)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no order made");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return server.lastOrder();
    }
}
