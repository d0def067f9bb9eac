package com.taltevio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.next.easynavigation.view.EasyNavigationBar;
import com.taltevio.video.event.VipBuyEvent;
import com.taltevio.video.ui.activity.DramaApiDetailActivity;
import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.activity.VipActivity;
import com.taltevio.video.ui.fragment.CarefulFragment;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Featured tab: banner, today's pick with its swap button, the VIP shortcut and one grid per category. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedTest {

    /**
     * Featured is page 1 of the navigation pager, and the looper idle lets CarefulFragment create
     * its view before requireView reads it.
     */
    @Test
    public void showsBannerTodaysPickVipShortcutAndCategoryGrids() {
        TestServer.loginAsGuest("featured-device");
        Dramas.startSdk();
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        ViewPager tabs = ((EasyNavigationBar) main.get().findViewById(R.id.navigation_bar)).getViewPager();
        tabs.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // Lists bind rows only after a measured layout pass; without it the position lookups below
        // return null.
        Views.layout(main.get());
        View featured = careful(main.get()).requireView();

        Banner<?, ?> banner = featured.findViewById(R.id.banner);
        assertEquals(5, banner.getRealCount());
        // The banner's ViewPager2 keeps its pages in a RecyclerView at child 0, indexed by the
        // same adapter position getCurrentItem returns.
        RecyclerView bannerPages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        bannerPages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).performClick();
        assertOpened(main.get(), 1001);
        TextView pick = featured.findViewById(R.id.rl_recommend).findViewById(R.id.tv_playlet_name);
        assertEquals("霸总的契约新娘", pick.getText().toString());
        // The swap replaces today's pick; the idle lets the new name bind before it is read.
        featured.findViewById(R.id.tv_transfer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("长安月下客", pick.getText().toString());
        // The content row opens the pick shown now, so the id is the swapped drama's, not the
        // first one's.
        featured.findViewById(R.id.ll_content).performClick();
        assertOpened(main.get(), 1004);

        TextView vip = featured.findViewById(R.id.tv_vip);
        assertEquals("开通", vip.getText().toString());
        vip.performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // After the purchase event the label shows the bought state and the same tap starts
        // nothing.
        EventBus.getDefault().post(new VipBuyEvent());
        assertEquals("已开通", vip.getText().toString());
        vip.performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // The category name doubles as the failure message.
        for (String category : new String[] {"霸总", "古装", "甜宠", "悬疑"}) {
            assertNotNull(category, Views.findText(featured, category));
        }
        Views.findText(featured, "悬疑").performClick();
        ShadowLooper.idleMainLooper();
        Views.layout(main.get());
        ViewPager categories = featured.findViewById(R.id.vp_list);
        // Pages are matched by the first drama's type rather than by child index.
        RecyclerView grid = findGrid(categories, "悬疑");
        assertEquals(3, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpened(main.get(), 1010);
        main.pause().stop().destroy();
    }

    /**
     * A category grid must keep a single spacing decoration across resume and load-more, and a
     * refresh still running at destroy must end without error during the final 2 s idle.
     */
    @Test
    public void aCategoryGridKeepsOneSpacingAndAPullLeftWithinItsDelayEndsQuietly() {
        TestServer.loginAsGuest("featured-pull");
        Dramas.startSdk();
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        ((EasyNavigationBar) main.get().findViewById(R.id.navigation_bar)).getViewPager().setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        Views.layout(main.get());
        RecyclerView grid = findGrid(careful(main.get()).requireView().findViewById(R.id.vp_list), "悬疑");
        SmartRefreshLayout pull = (SmartRefreshLayout) grid.getParent();

        main.pause().resume();
        pull.autoLoadMore();
        // 2 s of looper time lets the load-more finish before the decoration count is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, grid.getItemDecorationCount());

        pull.autoRefresh();
        // Destroy happens while the refresh runs; the idle afterwards runs its delayed end against
        // the destroyed screen.
        TestServer.waitUntil(() -> pull.getState() == RefreshState.Refreshing);
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The category page whose grid holds that category's dramas. */
    private static RecyclerView findGrid(ViewPager categories, String category) {
        // Empty pages are skipped, and no match throws with the category's name rather than
        // returning null.
        for (int i = 0; i < categories.getChildCount(); i++) {
            RecyclerView grid = categories.getChildAt(i).findViewById(R.id.rv_result);
            List<?> dramas = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
            if (!dramas.isEmpty() && category.equals(((DPDrama) dramas.get(0)).type)) {
                return grid;
            }
        }
        throw new AssertionError("no grid for " + category);
    }

    /**
     * The detail screen reads its drama from a static companion field, not from the intent, so the
     * id is read there; getNextStartedActivity also consumes the started intent.
     */
    private static void assertOpened(MainNewActivity main, long dramaId) {
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DramaApiDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(dramaId, DramaApiDetailActivity.Companion.getOuterDrama().id);
    }

    private static CarefulFragment careful(MainNewActivity main) {
        // Found by type because the manager's list holds every tab's fragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CarefulFragment) {
                return (CarefulFragment) fragment;
            }
        }
        throw new AssertionError("no CarefulFragment");
    }
}
