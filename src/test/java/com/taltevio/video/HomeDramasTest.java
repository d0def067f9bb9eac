package com.taltevio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.taltevio.video.ui.activity.DramaApiDetailActivity;
import com.taltevio.video.bus.Bus;
import com.taltevio.video.bus.event.DPStartEvent;
import com.taltevio.video.mdeia.MediaInitHelper;
import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Home: the drama feed the app opens on, and the following page with the watch history. */
@RunWith(RobolectricTestRunner.class)
public class HomeDramasTest {

    /**
     * Each test needs a token for the app's API and a started drama SDK before the main activity
     * is built.
     */
    @Before
    public void setUp() {
        TestServer.loginAsGuest("home-device");
        Dramas.startSdk();
    }

    @Test
    public void theFeedShowsTheCatalogueAndOpensATappedDrama() {
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        ShadowLooper.idleMainLooper();
        View root = main.get().getWindow().getDecorView();

        // The app opens on the feed, so the title is found without switching tabs.
        Views.findText(root, "旧宅来信").performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DramaApiDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1012, DramaApiDetailActivity.Companion.getOuterDrama().id);
        // The -1 default makes a missing extra fail here instead of passing as 0.
        assertEquals(5, opened.getIntExtra(DramaApiDetailActivity.KEY_DRAMA_UNLOCK_INDEX, -1));
        main.pause().stop().destroy();
    }

    @Test
    public void followingListsTheWatchHistoryOpensADramaAndClearsIt() {
        Dramas.watch(1004, 1005);
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        ShadowLooper.idleMainLooper();
        View root = main.get().getWindow().getDecorView();
        View manage = root.findViewById(R.id.tv_manage_btn);
        // The manage button is hidden while the feed page is shown.
        assertEquals(View.GONE, manage.getVisibility());

        Views.findText(root, "追剧").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, manage.getVisibility());
        RecyclerView grid = root.findViewById(R.id.rv_star);
        Views.layout(main.get());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        // 1005 was watched last, so its row leads and opens 1005.
        assertEquals("将军府的小厨娘", ((TextView) first.findViewById(R.id.tv_playlet_name)).getText().toString());
        assertEquals("观看至第1集", ((TextView) first.findViewById(R.id.tv_watch_episodes)).getText().toString());

        first.performClick();
        assertEquals(DramaApiDetailActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1005, DramaApiDetailActivity.Companion.getOuterDrama().id);

        // Clearing asks for confirmation first; only the confirm tap empties the grid.
        manage.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull("confirmation asked", Views.findText(root, "确定清空观看记录吗？"));
        Views.findText(root, main.get().getString(R.string.confirm)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        // Either GONE or INVISIBLE passes.
        assertNotEquals(View.VISIBLE, manage.getVisibility());
        main.pause().stop().destroy();
    }

    /**
     * The home view is destroyed and rebuilt, and the SDK start is reported while no view exists;
     * the rebuilt view must still have two pages, the history and the feed.
     */
    @Test
    public void aRecreatedHomeViewKeepsTwoPagesTheHistoryAndTheFeedOfALateSdkStart() {
        Dramas.watch(1004, 1005);
        // The drama SDK has started but has not reported it yet, as on a slow first start.
        MediaInitHelper.INSTANCE.setDPStarted(false);
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        FragmentManager fragments = main.get().getSupportFragmentManager();
        Fragment home = null;
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof HomeFragment) {
                home = f;
            }
        }
        // Detach destroys the view but keeps the fragment, so the start event below is sent while
        // home has no view.
        fragments.beginTransaction().detach(home).commitNow();
        // Lets the detach finish before the start is reported.
        Views.settle();
        MediaInitHelper.INSTANCE.setDPStarted(true);
        Bus.getInstance().sendEvent(new DPStartEvent(true));
        fragments.beginTransaction().attach(home).commitNow();
        ShadowLooper.idleMainLooper();
        Views.layout(main.get());
        View root = home.requireView();

        // Exactly 2 after recreation: the pages are neither added twice nor lost.
        assertEquals(2, ((ViewPager) root.findViewById(R.id.vp_home)).getAdapter().getCount());
        assertNotNull("feed shown", Views.findText(root, "旧宅来信"));
        Views.findText(root, "追剧").performClick();
        ShadowLooper.idleMainLooper();
        Views.layout(main.get());
        RecyclerView grid = root.findViewById(R.id.rv_star);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("将军府的小厨娘", Views.text(grid.findViewHolderForAdapterPosition(0).itemView, R.id.tv_playlet_name));

        // A refresh still running at destroy must end quietly during the final 2 s idle.
        SmartRefreshLayout pull = root.findViewById(R.id.srl_star);
        pull.autoRefresh();
        TestServer.waitUntil(() -> pull.getState() == RefreshState.Refreshing);
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
