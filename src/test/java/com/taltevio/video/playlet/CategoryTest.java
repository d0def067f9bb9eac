package com.taltevio.video.playlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.ui.activity.CategoryActivity;
import com.taltevio.video.ui.activity.PlayActivity;
import com.taltevio.video.ui.adapter.SearchResultAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Browse by category: a tab per server category, each listing its playlets to open or favourite. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Only the first page of 10 favourites is searched, so a favourite beyond it reads as false.
     */
    private static boolean favourite(String playletId) {
        return TestServer.api().getCollectList(1, 10).blockingFirst().getResult().getRecords().stream()
                .anyMatch(s -> s.getAppPlaylet().getId().equals(playletId));
    }

    @Test
    public void tabsListTheirPlayletsToOpenFavouriteAndUnfavourite() {
        TestServer.loginAsGuest("category-job");
        ActivityController<CategoryActivity> page = Robolectric.buildActivity(CategoryActivity.class).setup();
        CategoryActivity activity = page.get();
        ViewPager pager = activity.findViewById(R.id.vp_list);
        // The tab count is taken from the server, and the pager is awaited until it has a tab per
        // category.
        int categories = TestServer.api().getCategory().blockingFirst().getResult().size();
        TestServer.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == categories);
        // Tab 1 is compared below with the list of category "c2".
        pager.setCurrentItem(1);
        // Lets the selected tab's fragment create its view before it is read.
        Views.settle();

        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        RecyclerView rv = tabs.getItem(1).requireView().findViewById(R.id.rv_category);
        List<CategoryListBean> expected = TestServer.api().getListByCategory("c2", 1, 10).blockingFirst()
                .getResult().getRecords();
        // At least two rows are needed: row 1 is opened and row 0 is starred.
        assertTrue(expected.size() >= 2);
        // Rows bind asynchronously after the list request returns.
        Views.waitForAtLeastRows(rv, expected.size());
        SearchResultAdapter list = (SearchResultAdapter) rv.getAdapter();
        assertEquals(expected.size(), list.getItemCount());
        assertEquals(expected.get(1).getId(), list.getItem(1).getId());

        Views.row(rv, 1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(expected.get(1).getId(), play.getStringExtra("playletId"));

        String id = list.getItem(0).getId();
        Screens.tap(rv, 0, R.id.iv_star);
        TestServer.waitUntil(() -> list.getItem(0).isIzFav());
        assertTrue(favourite(id));
        // After starring, the screen also holds a view with id tv_go_btn.
        assertTrue(activity.getWindow().getDecorView().findViewById(R.id.tv_go_btn) != null);
        Screens.tap(rv, 0, R.id.iv_star);
        // Unstarring asks for confirmation first, and nothing changes until it is confirmed.
        Views.findText(activity.getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        TestServer.waitUntil(() -> !list.getItem(0).isIzFav());
        assertFalse(favourite(id));

        SmartRefreshLayout pull = tabs.getItem(1).requireView().findViewById(R.id.srl_category);
        // A refresh is left in flight while the page is destroyed. Idling 2 s lets its reply
        // arrive afterwards, and the test fails if handling that reply throws.
        pull.autoRefresh();
        TestServer.waitUntil(() -> pull.getState() == RefreshState.Refreshing);
        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
