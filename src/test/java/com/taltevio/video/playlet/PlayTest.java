package com.taltevio.video.playlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.entity.PlayLetBean;
import com.taltevio.video.event.VipBuyEvent;
import com.taltevio.video.ui.activity.LoginActivity;
import com.taltevio.video.ui.activity.PlayActivity;
import com.taltevio.video.ui.activity.VipActivity;
import com.taltevio.video.ui.view.MyJzvdStd;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jzvd.Jzvd;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The episode player of a server playlet: resume, play or lock, unlock, VIP lock, like, favourite, back, episode picker. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Before
    public void noPlayerLeftFromAnEarlierScreen() {
        Jzvd.releaseAllVideos();
    }

    private static PlayActivity open(String playletId, boolean isNext) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("isNext", isNext).putExtra("playletId", playletId);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    private static RecyclerView episodes(PlayActivity activity, int count) {
        RecyclerView rv = activity.findViewById(R.id.rv_play);
        Views.waitForAtLeastRows(rv, count);
        return rv;
    }

    private static CategoryListBean episode(String playletId, int index) {
        List<CategoryListBean> page = TestServer.api().getListPlayletEpisode(playletId, "1").blockingFirst()
                .getResult().getPageList().getRecords();
        return page.get(index - 1);
    }

    @Test
    public void likesFavouritesAndSavesTheHistoryOnBack() {
        TestServer.loginAsGuest("play-job");
        PlayActivity activity = open("p2", false);
        RecyclerView rv = episodes(activity, 42);
        assertEquals(View.INVISIBLE, Views.row(rv, 0).findViewById(R.id.view_lock).getVisibility());
        assertSame(Views.row(rv, 0).findViewById(R.id.mp_video), Jzvd.CURRENT_JZVD);

        Screens.tap(rv, 0, R.id.iv_like);
        TestServer.waitUntil(() -> Screens.shows(activity, activity.getString(R.string.success_like)));
        assertTrue(episode("p2", 1).isIzLike());
        Screens.doubleTap(Views.row(rv, 0).findViewById(R.id.mp_video));
        TestServer.waitUntil(() -> Screens.shows(activity, activity.getString(R.string.undo_like)));
        assertFalse(episode("p2", 1).isIzLike());

        Screens.tap(rv, 0, R.id.iv_collect);
        TestServer.waitUntil(() -> activity.getWindow().getDecorView().findViewById(R.id.tv_go_btn) != null);
        assertEquals(1, TestServer.api().getCollectList(1, 10).blockingFirst().getResult().getRecords().size());
        Screens.tap(rv, 0, R.id.iv_collect);
        Views.findText(activity.getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        TestServer.waitUntil(() -> !episode("p2", 1).isIzFav());

        activity.findViewById(R.id.img_back).performClick();
        TestServer.waitUntil(activity::isFinishing);
        PlayLetBean history = TestServer.api().getHistoryList(1, 10).blockingFirst().getResult().getRecords().get(0);
        assertEquals("p2e1", history.getViewEpisodeId());
    }

    @Test
    public void resumesAtTheLastWatchedEpisodeOrTheOneAfter() {
        TestServer.loginAsGuest("play-resume");
        TestServer.api().saveHistory("p1", "p1e35", "30000").blockingFirst();

        RecyclerView rv = episodes(open("p1", false), 60);
        assertEquals(34, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        rv = episodes(open("p1", true), 60);
        assertEquals(35, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void episodePickerOpensByItselfAndMovesThePlayerToTheEpisodePickedOnTheSecondTab() {
        TestServer.loginAsGuest("play-picker");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayActivity.forward(host, true, true, false, "p1");
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rv = episodes(activity, 60);
        ViewGroup pages = activity.findViewById(R.id.vp_espiodes);
        Views.findText(pages.getRootView(), "31-60").performClick();
        RecyclerView secondTab = pages.getChildAt(1).findViewById(R.id.rv_episodes);
        Views.waitForRows(secondTab, 30);
        View row = Views.row(secondTab, 4);
        assertEquals("第35集", Views.text(row, R.id.tv_episodes_name));
        assertNotNull("locked for a guest", ((ImageView) row.findViewById(R.id.iv_lock)).getDrawable());

        row.performClick();
        Views.settle();
        assertNull("picker closed", activity.findViewById(R.id.vp_espiodes));
        assertEquals(34, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void anEpisodePickedBeyondTheLoadedPagesIsShownOnceItsPageLoads() {
        TestServer.loginAsGuest("play-picker-far");
        TestServer.api().saveHistory("p1", "p1e5", "30000").blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("openEpisodes", true).putExtra("playletId", "p1");
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        RecyclerView rv = episodes(activity, 30);
        TestServer.waitUntil(() -> activity.findViewById(R.id.vp_espiodes) != null);
        ViewGroup pages = activity.findViewById(R.id.vp_espiodes);
        Views.findText(pages.getRootView(), "31-60").performClick();
        RecyclerView secondTab = pages.getChildAt(1).findViewById(R.id.rv_episodes);
        Views.waitForRows(secondTab, 30);
        Views.row(secondTab, 4).performClick();

        Views.waitForRows(rv, 60);
        assertEquals(34, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aVipPurchaseReloadsTheEpisodesAndATapOrDragMeanwhileIsSafe() {
        TestServer.loginAsGuest("play-vip-reload");
        TestServer.api().saveHistory("p2", "p2e1", "1000").blockingFirst();
        PlayActivity activity = open("p2", false);
        RecyclerView rv = episodes(activity, 30);
        ((SmartRefreshLayout) activity.findViewById(R.id.srl_play)).autoLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Views.waitForRows(rv, 42);
        View like = Views.row(rv, 0).findViewById(R.id.iv_like);

        EventBus.getDefault().post(new VipBuyEvent());
        like.performClick();
        Views.layout(activity);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1200, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 500, 600, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, 600, 0));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Views.waitForRows(rv, 42);
    }

    @Test
    public void lockedEpisodeUnlocksByAdOrLeadsAGuestToLoginAndAMemberToVip() {
        TestServer.loginAsGuest("play-lock");
        PlayActivity activity = open("p3", false);
        RecyclerView rv = episodes(activity, 30);
        rv.smoothScrollToPosition(5);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View locked = rv.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(View.VISIBLE, locked.findViewById(R.id.view_lock).getVisibility());
        assertNull("nothing plays", Jzvd.CURRENT_JZVD);

        locked.findViewById(R.id.tv_public_lock).performClick();
        TestServer.waitUntil(() -> locked.findViewById(R.id.view_lock).getVisibility() != View.VISIBLE);
        assertTrue("playable now", episode("p3", 6).isIzLock());
        assertSame(locked.findViewById(R.id.mp_video), Jzvd.CURRENT_JZVD);

        Screens.tap(rv, 6, R.id.fl_vip_lock);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Screens.loginByPhone("13911116001");
        PlayActivity member = open("p3", false);
        Screens.tap(episodes(member, 30), 6, R.id.fl_vip_lock);
        assertEquals(VipActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiveWatchedEpisodesMakeThePlayletAFavourite() throws InterruptedException {
        TestServer.loginAsGuest("play-auto-fav");
        RecyclerView rv = episodes(open("p6", false), 24);
        for (int i = 0; i < 5; i++) {
            ((MyJzvdStd) Views.row(rv, i).findViewById(R.id.mp_video)).onStateAutoComplete();
            Views.settle();
            if (i == 3) {
                Thread.sleep(300);
                Views.settle();
                assertFalse("not after four", episode("p6", 1).isIzFav());
            }
        }
        TestServer.waitUntil(() -> episode("p6", 1).isIzFav());
    }
}
