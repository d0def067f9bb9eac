package com.taltevio.video.playlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.entity.PlayLetBean;
import com.taltevio.video.entity.RecommendBean;
import com.taltevio.video.event.PlayEvent;
import com.taltevio.video.ui.activity.LoginActivity;
import com.taltevio.video.ui.activity.PlayActivity;
import com.taltevio.video.ui.activity.VipActivity;
import com.taltevio.video.ui.adapter.RecommendRvAdapter;
import com.taltevio.video.ui.fragment.RecommendFragment;
import com.taltevio.video.ui.view.MyJzvdStd2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The recommended episodes feed, hosted by a plain activity: pages, like, favourite, locks, history. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFeedTest {

    private static RecommendBean.AppPlayletEpisodeBean first(String playletId) {
        return TestServer.api().getRecommend(1, 20).blockingFirst().getResult().getRecords().stream()
                .filter(r -> r.getAppPlaylet().getId().equals(playletId)).findFirst().get().getAppPlayletEpisode();
    }

    private static String started(AppCompatActivity host) {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pagesLikesFavouritesUnlocksAndSavesWhatIsWatched() {
        TestServer.loginAsGuest("feed-job");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RecommendFragment.newInstance()).commitNow();
        RecyclerView rv = host.findViewById(R.id.rv_play);
        Views.waitForAtLeastRows(rv, 10);
        RecommendRvAdapter feed = (RecommendRvAdapter) rv.getAdapter();
        ((SmartRefreshLayout) host.findViewById(R.id.srl_recommend)).autoLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Views.waitForAtLeastRows(rv, 11);
        assertEquals(TestServer.api().getRecommend(1, 10).blockingFirst().getResult().getTotal(), feed.getItemCount());

        String playlet = feed.getItem(0).getAppPlaylet().getId();
        String episode = feed.getItem(0).getAppPlayletEpisode().getId();
        Screens.tap(rv, 0, R.id.iv_like);
        TestServer.waitUntil(() -> Screens.shows(host, host.getString(R.string.success_like)));
        assertTrue(first(playlet).isIzLike());
        Screens.doubleTap(Views.row(rv, 0).findViewById(R.id.mp_video));
        TestServer.waitUntil(() -> Screens.shows(host, host.getString(R.string.undo_like)));
        assertFalse(first(playlet).isIzLike());
        Screens.tap(rv, 0, R.id.iv_collect);
        TestServer.waitUntil(() -> feed.getItem(0).getAppPlaylet().isIzFav());
        assertTrue(host.getWindow().getDecorView().findViewById(R.id.tv_go_btn) != null);

        ((MyJzvdStd2) Views.row(rv, 0).findViewById(R.id.mp_video)).onStateAutoComplete();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNext", false));
        TestServer.waitUntil(() -> !TestServer.api().getHistoryList(1, 10).blockingFirst().getResult().getRecords().isEmpty());
        PlayLetBean watched = TestServer.api().getHistoryList(1, 10).blockingFirst().getResult().getRecords().get(0);
        assertEquals(episode, watched.getViewEpisodeId());

        int locked = 0;
        while (feed.getItem(locked).getAppPlayletEpisode().isIzLock()) {
            locked++;
        }
        String lockedPlaylet = feed.getItem(locked).getAppPlaylet().getId();
        assertEquals(View.VISIBLE, Views.row(rv, locked).findViewById(R.id.view_lock).getVisibility());
        Screens.tap(rv, locked, R.id.fl_vip_lock);
        assertEquals(LoginActivity.class.getName(), started(host));
        Screens.loginByPhone("13911116002");
        Screens.tap(rv, locked, R.id.fl_vip_lock);
        assertEquals(VipActivity.class.getName(), started(host));
        Screens.tap(rv, locked, R.id.tv_public_lock);
        int row = locked;
        TestServer.waitUntil(() -> Views.row(rv, row).findViewById(R.id.view_lock).getVisibility() != View.VISIBLE);
        assertTrue(first(lockedPlaylet).isIzLock());
    }

    @Test
    public void aLikeBeforeTheFirstPageTheLockDoubleTapAndARowWithoutEpisode() {
        TestServer.loginAsGuest("feed-edges");
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = screen.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RecommendFragment.newInstance()).commitNow();
        Screens.Events<SubscriberExceptionEvent> failures = new Screens.Events<>(SubscriberExceptionEvent.class);
        EventBus.getDefault().post(new PlayEvent("p", "e", PlayEvent.TYPE_LIKE));
        assertTrue(failures.posted.isEmpty());
        RecyclerView rv = host.findViewById(R.id.rv_play);
        Views.waitForAtLeastRows(rv, 10);
        RecommendRvAdapter feed = (RecommendRvAdapter) rv.getAdapter();

        int locked = 0;
        while (feed.getItem(locked).getAppPlayletEpisode().isIzLock()) {
            locked++;
        }
        String lockedPlaylet = feed.getItem(locked).getAppPlaylet().getId();
        View lock = Views.row(rv, locked).findViewById(R.id.view_lock);
        lock.performClick();
        lock.performClick();
        TestServer.waitUntil(() -> first(lockedPlaylet).isIzLike());

        feed.addData(new Gson().fromJson("{\"appPlaylet\":{\"id\":\"bare\",\"name\":\"无集\"}}", RecommendBean.class));
        int bare = feed.getData().size() - 1;
        Views.row(rv, bare);
        feed.notifyItemChanged(bare, RecommendRvAdapter.ITEM_RECOMMEND_PLAY_PAYLOAD);
        Views.settle();
        assertEquals("无集·" + host.getString(R.string.updating_episodes, 0),
                Views.text(Views.row(rv, bare), R.id.tv_episodes));

        SmartRefreshLayout pull = host.findViewById(R.id.srl_recommend);
        pull.autoRefresh();
        TestServer.waitUntil(() -> pull.getState() == RefreshState.Refreshing);
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
