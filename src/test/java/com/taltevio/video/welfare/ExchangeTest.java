package com.taltevio.video.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.ui.activity.DiamondExchangeActivity;
import com.taltevio.video.ui.adapter.DiamondExchangeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Exchanging points (钻石) for coins (看点). */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    @Test
    public void exchangesPointsForCoinsUntilTooFewRemain() {
        TestServer.loginAsGuest("exchange-user");
        // Twelve rewards of 100 points each give the 1200 points awaited below.
        Ui.earn(12);
        DiamondExchangeActivity exchange = Robolectric.buildActivity(DiamondExchangeActivity.class).setup().get();
        RecyclerView options = exchange.findViewById(R.id.rv_member_type);
        Views.waitForRows(options, 3);
        TestServer.waitUntil(() -> "1200".equals(Views.text(exchange, R.id.tv_exchange_diamond)));
        assertEquals("0", Views.text(exchange, R.id.tv_exchange_kan));
        // Row 0 gives 10 for 100 points. Only the first row carries the first-exchange tag, and it
        // starts selected.
        assertEquals("10", Views.text(Views.row(options, 0), R.id.tv_price_rmb));
        assertEquals("100钻石兑换", Views.text(Views.row(options, 0), R.id.tv_price_diamond));
        assertEquals("首次兑换", Views.text(Views.row(options, 0), R.id.tv_tag));
        assertEquals(View.GONE, Views.row(options, 1).findViewById(R.id.tv_tag).getVisibility());
        assertTrue(((DiamondExchangeAdapter) options.getAdapter()).getItem(0).isChecked());

        // Row 1 costs 1000 points for 100 coins, so 1200 - 1000 leaves 200.
        Views.row(options, 1).performClick();
        exchange.findViewById(R.id.tv_exchange).performClick();
        TestServer.waitUntil(() -> "200".equals(Views.text(exchange, R.id.tv_exchange_diamond)));
        assertEquals("100", Views.text(exchange, R.id.tv_exchange_kan));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        // The same option again: 200 points are too few for 1000.
        exchange.findViewById(R.id.tv_exchange).performClick();
        TestServer.waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("200", Views.text(exchange, R.id.tv_exchange_diamond));
        assertEquals("100", Views.text(exchange, R.id.tv_exchange_kan));
    }

    @Test
    public void aNetworkFailureClosesTheLoadingForAnotherTry() {
        TestServer.loginAsGuest("exchange-offline");
        DiamondExchangeActivity exchange = Robolectric.buildActivity(DiamondExchangeActivity.class).setup().get();
        Views.waitForRows(exchange.findViewById(R.id.rv_member_type), 3);
        // The loading dialog must show on the click and close once the request fails. The finally
        // block turns offline mode off on the shared server so that later tests can still reach
        // it.
        TestServer.get().setOffline(true);
        try {
            exchange.findViewById(R.id.tv_exchange).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            TestServer.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            TestServer.get().setOffline(false);
        }
    }
}
