package com.taltevio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jess.arms.utils.DataHelper;
import com.next.easynavigation.view.EasyNavigationBar;
import com.taltevio.video.ui.activity.AdActivity;
import com.taltevio.video.ui.activity.DrawActivity;
import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.activity.RewardActivity;
import com.taltevio.video.ui.view.LoadMoreListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The ad screens opened from the Featured tab: the reward video screen and the ad list screen. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /** Opens the Featured tab and taps the given entry; returns the intent it started. */
    private static Intent openFromFeatured(int entryId) {
        // Every test signs in as a guest on the same device id before opening the main screen.
        TestServer.loginAsGuest("ad-device");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ViewPager pager = ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager();
        // Page 1 of the bottom navigation is the Featured tab.
        pager.setCurrentItem(1);
        // the Me tab, created beside it, caches the user info that the ad screens read
        TestServer.waitUntil(() -> DataHelper.getDeviceData(main, "login_user") != null);
        main.findViewById(entryId).performClick();
        // Only the intent is read, and no activity is launched. Callers build the screen from it
        // themselves.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        Intent intent = openFromFeatured(R.id.tv_reward_ad);
        assertEquals(RewardActivity.class.getName(), intent.getComponent().getClassName());
        Activity reward = Robolectric.buildActivity(RewardActivity.class, intent).setup().get();

        reward.findViewById(R.id.bt_load).performClick();
        // Runs the ad callbacks posted to the main looper, which end in the reward toast.
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ad onRewardArrived valid:true"));
        assertTrue(((TextView) reward.findViewById(R.id.tv_ecpm)).getText().toString().contains("EcpmInfo"));
    }

    @Test
    public void rewardVideoPlaysForAUserWhoseInfoIsNotCachedYet() {
        TestServer.loginAsGuest("ad-device");
        Activity reward = Robolectric.buildActivity(RewardActivity.class).setup().get();

        reward.findViewById(R.id.bt_load).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ad onRewardArrived valid:true"));
    }

    @Test
    public void adListFillsLoadsMoreShowsFullScreenAndDislikeRemovesAnAd() {
        Intent intent = openFromFeatured(R.id.tv_more_ad);
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        Activity ads = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        ListView list = ads.findViewById(R.id.rv_msg);

        // Runs work posted up to one second ahead, which includes the first batch of ads.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, rows(list));
        assertEquals(3, ads(list));

        // scrolling to the end loads the next batch of rows
        list.setSelection(rows(list));
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        ((LoadMoreListView) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
        // The second batch adds three rows to the first three.
        assertEquals(6, rows(list));
        // each ad of a batch has a row of its own
        assertEquals(6, ads(list));

        // the dislike popup of an ad removes it from the list
        int before = rows(list);
        // The dislike button is found by its "×" text inside the ad's own view.
        Views.findText(firstAd(list).getExpressAdView(), "×").performClick();
        ShadowLooper.idleMainLooper();
        // Picking the first dislike reason removes the ad.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(before - 1, rows(list));

        // the full-screen and the interstitial ads show and close
        ads.findViewById(R.id.btn_insert).performClick();
        ads.findViewById(R.id.btn_gro_more_bidding).performClick();
        // Both ads show and close while the looper idles. Their close callbacks are checked only
        // through the log lines they write.
        ShadowLooper.idleMainLooper();
        assertTrue(logged("Callback --> FullVideoAd close"));
        assertTrue(logged("InterstitialFull onAdClose"));
        ads.findViewById(R.id.btn_draw).performClick();
        // The draw button only starts DrawActivity, which is checked through the intent it
        // started.
        assertEquals(DrawActivity.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawScreenShowsOneDrawAdPerPage() {
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView pages = draw.findViewById(R.id.rv_draw);
        assertEquals(3, pages.getAdapter().getItemCount());
    }

    /**
     * Exact match against every captured log message, whatever the tag.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves out the load-more footer so that only data rows are counted.
     */
    private static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    /**
     * A row counts as an ad when its adapter item is not null.
     */
    private static int ads(ListView list) {
        int ads = 0;
        for (int i = 0; i < rows(list); i++) {
            if (list.getAdapter().getItem(i) != null) {
                ads++;
            }
        }
        return ads;
    }

    /**
     * Returns null when no row holds an ad.
     */
    private static TTNativeExpressAd firstAd(ListView list) {
        for (int i = 0; i < rows(list); i++) {
            if (list.getAdapter().getItem(i) != null) {
                return (TTNativeExpressAd) list.getAdapter().getItem(i);
            }
        }
        return null;
    }
}
