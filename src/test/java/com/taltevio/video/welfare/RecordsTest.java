package com.taltevio.video.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.ui.activity.RecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The points ledger: the balance, income and expense tabs, page by page. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Test
    public void listsIncomeAndExpensePageByPage() {
        TestServer.loginAsGuest("records-user");
        // 2200 points are earned, then two exchanges are made. The balance of 1100 means they
        // spent 1000 and 100, which are the two expense rows checked below.
        Ui.earn(22);
        TestServer.api().scoreExchange("x1").blockingFirst();
        TestServer.api().scoreExchange("x2").blockingFirst();
        ActivityController<RecordsActivity> page = Robolectric.buildActivity(RecordsActivity.class).setup();
        RecordsActivity records = page.get();
        TestServer.waitUntil(() -> "1100".equals(Views.text(records, R.id.tv_beans_num)));
        ViewPager pager = records.findViewById(R.id.view_pager);
        View income = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        RecyclerView incomeRows = income.findViewById(R.id.rv_records);
        // Income has 22 rows and arrives ten per page: 10 rows, then 20, then the last 2.
        Views.waitForRows(incomeRows, 10);
        assertEquals("看广告奖励", Views.text(Views.row(incomeRows, 0), R.id.tv_title));
        assertEquals("+100", Views.text(Views.row(incomeRows, 0), R.id.tv_money));
        assertFalse(Views.text(Views.row(incomeRows, 0), R.id.tv_time).isEmpty());
        pullUpAtTheEnd(income, incomeRows);
        Views.waitForRows(incomeRows, 20);
        pullUpAtTheEnd(income, incomeRows);
        Views.waitForRows(incomeRows, 22);

        pager.setCurrentItem(1);
        View expense = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        RecyclerView expenseRows = expense.findViewById(R.id.rv_records);
        Views.waitForRows(expenseRows, 2);
        assertEquals("兑换看点", Views.text(Views.row(expenseRows, 0), R.id.tv_title));
        assertEquals("-1000", Views.text(Views.row(expenseRows, 0), R.id.tv_money));
        assertEquals("-100", Views.text(Views.row(expenseRows, 1), R.id.tv_money));

        // The screen is destroyed while a refresh is still running. The test passes only if the 2
        // seconds of looper time after that throw nothing.
        SmartRefreshLayout pull = expense.findViewById(R.id.srl_records);
        pull.autoRefresh();
        TestServer.waitUntil(() -> pull.getState() == RefreshState.Refreshing);
        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Scrolls the list to its end and drags the page up, as a finger asking for more does. */
    private static void pullUpAtTheEnd(View page, RecyclerView rows) {
        // The rows are laid out first so that scrolling to the last one takes effect. The list
        // must sit at its end so the drag loads more instead of scrolling.
        rows.requestLayout();
        ShadowLooper.idleMainLooper();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        View refresh = page.findViewById(R.id.srl_records);
        long t = SystemClock.uptimeMillis();
        // One press at y 250 is dragged up in 20 px steps to -400, 650 px in all, a long pull
        // meant to pass the load-more distance.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 250, 0));
        for (int y = 240; y >= -400; y -= 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, -400, 0));
        // Two seconds of looper time let the next page load and the pull settle before the rows
        // are counted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
