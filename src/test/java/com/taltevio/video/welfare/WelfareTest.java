package com.taltevio.video.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.next.easynavigation.view.EasyNavigationBar;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.ui.activity.DiamondExchangeActivity;
import com.taltevio.video.ui.activity.DiamondRecoveryActivity;
import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.activity.RecordsActivity;
import com.taltevio.video.ui.activity.WelfareActivity;
import com.taltevio.video.ui.view.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Welfare, opened from the Featured tab: points, a reward ad that earns points, the rules, the way on. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    @Test
    public void rewardAdEarnsPointsFromTheFeaturedTab() {
        TestServer.loginAsGuest("welfare-user");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ViewPager pager = ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager();
        // Item 1 is the Featured tab. Idling lets its page show before tv_welfare is looked up.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_welfare).performClick();
        // Robolectric only records the started intent, so the Welfare screen is built from that
        // intent here.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WelfareActivity.class.getName(), open.getComponent().getClassName());

        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class, open).setup().get();
        // A new guest has 0 points, and one reward ad adds 100.
        TestServer.waitUntil(() -> "0".equals(Views.text(welfare, R.id.tv_welfare_price)));
        RecyclerView tasks = welfare.findViewById(R.id.rv_welfare_list);
        Views.waitForRows(tasks, 1);
        assertEquals("广告收益", Views.text(Views.row(tasks, 0), R.id.tv_task_title));
        Views.row(tasks, 0).findViewById(R.id.tv_task_enter).performClick();
        TestServer.waitUntil(() -> "100".equals(Views.text(welfare, R.id.tv_welfare_price)));
        assertEquals("奖励已发放", ShadowToast.getTextOfLatestToast());

        // The right title icon shows the rules, and their text is searched in the whole window.
        welfare.findViewById(R.id.img_title_right).performClick();
        assertTrue(Views.find(welfare.getWindow().getDecorView(),
                text -> text.contains("提现申请将在1-3个工作日内到账")) != null);

        // Each check takes the next recorded intent. Every click must therefore start exactly one
        // screen, or the checks after it read the wrong intent or null.
        assertOpens(welfare, R.id.tv_welfare_exchange, DiamondExchangeActivity.class);
        assertOpens(welfare, R.id.tv_welfare_recovery, DiamondRecoveryActivity.class);
        assertOpens(welfare, R.id.tv_welfare_price, RecordsActivity.class);
    }

    @Test
    public void aTitleBarMadeInCodeTakesItsTitleAndADarkOneShowsItWhite() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TitleView made = new TitleView(screen);
        made.setTitle("福利中心");
        assertEquals("福利中心", Views.text(made, R.id.tv_title));
        // A TitleView built from attributes with tvDarkStyle set to true must show its title in
        // the app's white.
        TitleView dark = new TitleView(screen,
                Robolectric.buildAttributeSet().addAttribute(R.attr.tvDarkStyle, "true").build());
        assertEquals(screen.getColor(R.color.white), ((TextView) dark.findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    private static void assertOpens(Activity from, int id, Class<?> screen) {
        from.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
