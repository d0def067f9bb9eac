package com.taltevio.video.playlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.ui.activity.ChartsActivity;
import com.taltevio.video.ui.activity.PlayActivity;
import com.taltevio.video.ui.adapter.SearchResultAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Popularity ranking: the week's most watched playlets, refreshed by a pull, opened and favourited. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    @Test
    public void ranksOpensFavouritesAndRefreshes() {
        TestServer.loginAsGuest("charts-job");
        ChartsActivity activity = Robolectric.buildActivity(ChartsActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_charts);
        Views.waitForAtLeastRows(rv, 10);
        SearchResultAdapter rank = (SearchResultAdapter) rv.getAdapter();
        assertEquals(TestServer.api().listPlayletRank("7").blockingFirst().getResult().get(0).getId(), rank.getItem(0).getId());

        Views.row(rv, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(rank.getItem(0).getPlayletId(), play.getStringExtra("playletId"));
        Screens.tap(rv, 1, R.id.iv_star);
        TestServer.waitUntil(() -> activity.getWindow().getDecorView().findViewById(R.id.tv_go_btn) != null);
        assertEquals(rank.getItem(1).getId(), TestServer.api().getCollectList(1, 10).blockingFirst().getResult()
                .getRecords().get(0).getAppPlaylet().getId());

        String riser = rank.getItem(9).getId();
        for (int i = 0; i < 30; i++) {
            TestServer.api().getListPlayletEpisode(riser, "1").blockingFirst();
        }
        ((SmartRefreshLayout) activity.findViewById(R.id.srl_charts)).autoRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestServer.waitUntil(() -> rank.getItemCount() == 10 && riser.equals(rank.getItem(0).getId()));
    }

    @Test
    public void aRowTappedWhileAPullToRefreshReloadsOpensNothing() {
        TestServer.loginAsGuest("charts-refresh");
        ChartsActivity activity = Robolectric.buildActivity(ChartsActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_charts);
        Views.waitForAtLeastRows(rv, 10);
        View row = Views.row(rv, 0);

        ((SmartRefreshLayout) activity.findViewById(R.id.srl_charts)).autoRefresh();
        while (rv.getAdapter().getItemCount() > 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        row.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Views.waitForAtLeastRows(rv, 10);
    }
}
