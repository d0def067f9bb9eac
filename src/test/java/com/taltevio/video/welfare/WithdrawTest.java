package com.taltevio.video.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.ui.activity.AccountListActivity;
import com.taltevio.video.ui.activity.DiamondRecoveryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing points as cash to the default account. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawsOnceAnAccountIsThere() {
        TestServer.loginAsGuest("withdraw-user");
        // 31 rewards of 100 give 3100 points. Option 0 turns 3000 of them into 0.3, leaving 100.
        Ui.earn(31);
        ActivityController<DiamondRecoveryActivity> screen = Robolectric.buildActivity(DiamondRecoveryActivity.class)
                .setup();
        DiamondRecoveryActivity recovery = screen.get();
        RecyclerView options = recovery.findViewById(R.id.rv_member_type);
        Views.waitForRows(options, 3);
        TestServer.waitUntil(() -> "3100".equals(Views.text(recovery, R.id.tv_recovery_diamond)));
        assertEquals("0.3", Views.text(Views.row(options, 0), R.id.tv_price_rmb));
        assertEquals("3000钻石回收", Views.text(Views.row(options, 0), R.id.tv_price_diamond));
        assertEquals("首次提现", Views.text(Views.row(options, 0), R.id.tv_tag));
        // With no account saved, the label shows only its prefix and a withdrawal is refused.
        assertEquals("提现至", Views.text(recovery, R.id.tv_select_account));
        recovery.findViewById(R.id.tv_withdrawal).performClick();
        assertEquals("请选择账户", ShadowToast.getTextOfLatestToast());

        // The list screen is only recorded, not run. The account is saved through the API instead,
        // and the screen is paused and resumed so that it reloads the account.
        recovery.findViewById(R.id.tv_select_account).performClick();
        assertEquals(AccountListActivity.class.getName(),
                shadowOf(recovery).getNextStartedActivity().getComponent().getClassName());
        save("zhang@pay", "张三");
        screen.pause().resume();
        TestServer.waitUntil(() -> "zhang@pay(张三)".equals(Views.text(recovery, R.id.tv_select_account)));

        recovery.findViewById(R.id.tv_withdrawal).performClick();
        TestServer.waitUntil(() -> "100".equals(Views.text(recovery, R.id.tv_recovery_diamond)));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAccountChosenInTheListIsTheOneShown() {
        TestServer.loginAsGuest("withdraw-chooser");
        // Two accounts are saved; the first one saved is the default, so it is shown first.
        save("wang@pay", "王五");
        save("li@pay", "李四");
        ActivityController<DiamondRecoveryActivity> screen = Robolectric.buildActivity(DiamondRecoveryActivity.class)
                .setup();
        DiamondRecoveryActivity recovery = screen.get();
        TestServer.waitUntil(() -> "wang@pay(王五)".equals(Views.text(recovery, R.id.tv_select_account)));

        recovery.findViewById(R.id.tv_select_account).performClick();
        Intent open = shadowOf(recovery).getNextStartedActivity();
        // The list is built from the intent this screen started, so it opens exactly as it would
        // from here.
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_account_list);
        Views.waitForRows(rows, 2);
        Views.row(rows, 1).performClick();
        TestServer.waitUntil(list::isFinishing);
        // The chosen account is expected to show once the screen resumes.
        screen.pause().resume();
        TestServer.waitUntil(() -> "li@pay(李四)".equals(Views.text(recovery, R.id.tv_select_account)));
    }

    @Test
    public void aNetworkFailureClosesTheLoadingForAnotherTry() {
        TestServer.loginAsGuest("withdraw-offline");
        save("zhao@pay", "赵六");
        DiamondRecoveryActivity recovery = Robolectric.buildActivity(DiamondRecoveryActivity.class).setup().get();
        Views.waitForRows(recovery.findViewById(R.id.rv_member_type), 3);
        TestServer.waitUntil(() -> "zhao@pay(赵六)".equals(Views.text(recovery, R.id.tv_select_account)));
        // The loading dialog must show on the click and close when the request fails. The finally
        // block turns offline mode off again for later tests.
        TestServer.get().setOffline(true);
        try {
            recovery.findViewById(R.id.tv_withdrawal).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            TestServer.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            TestServer.get().setOffline(false);
        }
    }

    private static void save(String account, String name) {
        WelfareBean.AccountBean bean = new WelfareBean.AccountBean();
        bean.setAccount(account);
        bean.setAccountName(name);
        if (!TestServer.api().saveWithdrawalAccount(bean).blockingFirst().isSuccess()) {
            throw new AssertionError("account not saved");
        }
    }
}
