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
import com.taltevio.video.entity.StarEntity;
import com.taltevio.video.event.StarEvent;
import com.taltevio.video.ui.activity.CollectActivity;
import com.taltevio.video.ui.activity.PlayActivity;
import com.taltevio.video.ui.adapter.CollectRvAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Me › favourites: the user's favourites from the server, unfavourite after confirmation, open one. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Test
    public void listsUnfavouritesAfterConfirmationAndOpensARow() {
        TestServer.loginAsGuest("collect-device");
        TestServer.api().collect("p3", false).blockingFirst();
        TestServer.api().collect("p5", false).blockingFirst();
        Screens.Events<StarEvent> stars = new Screens.Events<>(StarEvent.class);

        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_collect);
        Views.waitForAtLeastRows(rv, 2);
        CollectRvAdapter adapter = (CollectRvAdapter) rv.getAdapter();
        assertEquals(2, adapter.getItemCount());
        String removed = adapter.getItem(0).getAppPlaylet().getId();
        String kept = adapter.getItem(1).getAppPlaylet().getId();

        Screens.tap(rv, 0, R.id.tv_star_btn);
        Views.findText(activity.getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
        TestServer.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(removed, stars.posted.get(0).getPlayletId());
        List<StarEntity> left = TestServer.api().getCollectList(1, 10).blockingFirst().getResult().getRecords();
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getAppPlaylet().getId());

        Views.row(rv, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(kept, play.getStringExtra("playletId"));
    }

    @Test
    public void aRowTappedWhileAPullToRefreshReloadsOpensNothing() {
        TestServer.loginAsGuest("collect-refresh");
        TestServer.api().collect("p3", false).blockingFirst();
        TestServer.api().collect("p5", false).blockingFirst();
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_collect);
        Views.waitForRows(rv, 2);
        View row = Views.row(rv, 0);

        ((SmartRefreshLayout) activity.findViewById(R.id.srl_collect)).autoRefresh();
        CollectRvAdapter adapter = (CollectRvAdapter) rv.getAdapter();
        while (!adapter.getData().isEmpty()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        row.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Views.waitForRows(rv, 2);
    }
}
