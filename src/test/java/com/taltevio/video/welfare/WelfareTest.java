package com.taltevio.video.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.next.easynavigation.view.EasyNavigationBar;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.ui.activity.DiamondExchangeActivity;
import com.taltevio.video.ui.activity.DiamondRecoveryActivity;
import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.activity.RecordsActivity;
import com.taltevio.video.ui.activity.WelfareActivity;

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
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_welfare).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WelfareActivity.class.getName(), open.getComponent().getClassName());

        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class, open).setup().get();
        TestServer.waitUntil(() -> "0".equals(Ui.text(welfare, R.id.tv_welfare_price)));
        RecyclerView tasks = welfare.findViewById(R.id.rv_welfare_list);
        Ui.waitForRows(tasks, 1);
        assertEquals("广告收益", Ui.text(Ui.row(tasks, 0), R.id.tv_task_title));
        Ui.row(tasks, 0).findViewById(R.id.tv_task_enter).performClick();
        TestServer.waitUntil(() -> "100".equals(Ui.text(welfare, R.id.tv_welfare_price)));
        assertEquals("奖励已发放", ShadowToast.getTextOfLatestToast());

        welfare.findViewById(R.id.img_title_right).performClick();
        assertTrue(shows(welfare.getWindow().getDecorView(), "提现申请将在1-3个工作日内到账"));

        assertOpens(welfare, R.id.tv_welfare_exchange, DiamondExchangeActivity.class);
        assertOpens(welfare, R.id.tv_welfare_recovery, DiamondRecoveryActivity.class);
        assertOpens(welfare, R.id.tv_welfare_price, RecordsActivity.class);
    }

    private static void assertOpens(Activity from, int id, Class<?> screen) {
        from.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean shows(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }
}
