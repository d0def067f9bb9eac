package com.taltevio.video.playlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.entity.StarEntity;
import com.taltevio.video.ui.activity.PlayActivity;
import com.taltevio.video.ui.activity.SearchActivity;
import com.taltevio.video.ui.adapter.SearchResultAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Search: the hot list and the history from the server, keyword search with paging, open and favourite rows. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static List<String> favourites() {
        return TestServer.api().getCollectList(1, 20).blockingFirst().getResult().getRecords().stream()
                .map(StarEntity::getAppPlaylet).map(CategoryListBean::getId).collect(Collectors.toList());
    }

    @Test
    public void searchesPagesOpensAndFavouritesWithHistoryAndHotList() {
        TestServer.loginAsGuest("search-job");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.rv_search_normal);
        Views.waitForAtLeastRows(hot, 10);
        List<CategoryListBean> hits = TestServer.api().listPlayletByHits().blockingFirst().getResult();
        assertEquals(hits.get(0).getName(), ((TextView) Views.row(hot, 0).findViewById(R.id.tv_category_name)).getText());
        View history = activity.findViewById(R.id.ll_history);
        assertEquals(View.GONE, history.getVisibility());

        activity.findViewById(R.id.tv_search_btn).performClick();
        assertEquals(activity.getString(R.string.search_content_not_null), ShadowToast.getTextOfLatestToast());

        EditText box = activity.findViewById(R.id.et_search);
        box.setText("总裁");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = activity.findViewById(R.id.rv_search_result);
        Views.waitForAtLeastRows(results, 10);
        TestServer.waitUntil(() -> history.getVisibility() == View.VISIBLE);
        SmartRefreshLayout more = activity.findViewById(R.id.srl_result);
        more.autoLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Views.waitForAtLeastRows(results, 11);
        SearchResultAdapter found = (SearchResultAdapter) results.getAdapter();
        assertEquals(11, found.getItemCount());
        assertTrue(found.getData().stream().allMatch(p -> p.getName().contains("总裁")));

        Views.row(results, 10).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(found.getItem(10).getPlayletId(), play.getStringExtra("playletId"));
        Screens.tap(results, 1, R.id.iv_star);
        TestServer.waitUntil(() -> favourites().contains(found.getItem(1).getPlayletId()));
        assertTrue(activity.getWindow().getDecorView().findViewById(R.id.tv_go_btn) != null);
        Screens.tap(hot, 9, R.id.iv_star);
        TestServer.waitUntil(() -> favourites().contains(hits.get(9).getId()));

        box.setText("契约");
        activity.findViewById(R.id.tv_search_btn).performClick();
        TagFlowLayout tags = activity.findViewById(R.id.tag_flow);
        TestServer.waitUntil(() -> tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();
        assertEquals("总裁", box.getText().toString());
        Views.waitForAtLeastRows(results, 10);
        activity.findViewById(R.id.iv_delete).performClick();
        TestServer.waitUntil(() -> history.getVisibility() == View.GONE);
        assertTrue(TestServer.api().getSearchHistory().blockingFirst().getResult().isEmpty());
    }
}
