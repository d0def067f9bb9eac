package com.taltevio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltevio.video.ui.activity.DramaApiDetailActivity;
import com.taltevio.video.ui.activity.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Me › history: the drama SDK's watch history, page by page; a row opens its drama. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * History comes ten rows a page: eleven watched dramas give 10 rows, 11 after one load-more,
     * and no third page.
     */
    @Test
    public void listsTheHistoryPageByPageAndOpensADrama() {
        Dramas.startSdk();
        Dramas.watch(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011);
        ActivityController<HistoryActivity> page = Robolectric.buildActivity(HistoryActivity.class).setup();
        ShadowLooper.idleMainLooper();
        HistoryActivity activity = page.get();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(10, adapter.getData().size());

        Views.layout(activity);
        SmartRefreshLayout more = activity.findViewById(R.id.srl_history);
        more.autoLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(11, adapter.getData().size());
        // autoLoadMore returns false when it does not start, so this checks that loading closed
        // after the last page.
        assertFalse("no page after the last", more.autoLoadMore());
        // Paging appends to the same adapter and adds no second divider.
        assertEquals(adapter, list.getAdapter());
        assertEquals(1, list.getItemDecorationCount());

        Views.layout(activity);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Newest first: 1011 was watched last, so it heads the list.
        assertEquals("第七位证人", ((TextView) first.findViewById(R.id.tv_playlet_name)).getText().toString());
        first.performClick();
        assertEquals(DramaApiDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1011, DramaApiDetailActivity.Companion.getOuterDrama().id);
        page.pause().stop().destroy();
    }

    /**
     * A refresh empties the list before reloading it; a tap on a row bound before then must start
     * nothing.
     */
    @Test
    public void aRowTappedWhileAPullToRefreshReloadsOpensNothing() {
        Dramas.startSdk();
        Dramas.watch(1001, 1002);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Views.layout(activity);
        RecyclerView list = activity.findViewById(R.id.rv_history);
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        ((SmartRefreshLayout) activity.findViewById(R.id.srl_history)).autoRefresh();
        // One task at a time, so the loop stops as soon as the data is cleared and before the
        // reload refills it; a full idle would run both.
        while (!((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        row.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        // The reload then restores both rows.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void saysSoWhenTheSdkHasNotStarted() {
        // Only init, with no start call, so the SDK stays unstarted.
        DPSdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5446432.json", new DPSdkConfig.Builder().build());
        Robolectric.buildActivity(HistoryActivity.class).setup();
        assertEquals("sdk还未初始化", ShadowToast.getTextOfLatestToast());
    }
}
