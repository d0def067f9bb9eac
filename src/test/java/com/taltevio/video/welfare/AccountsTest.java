package com.taltevio.video.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.ui.activity.AccountListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The withdrawal accounts: add, refuse an empty field, delete, set the default. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Test
    public void addsDeletesAndSetsTheDefaultAccount() {
        TestServer.loginAsGuest("accounts-user");
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_account_list);
        // A new guest starts with no saved accounts, so the list must be empty before anything is
        // added.
        Views.waitForRows(rows, 0);

        list.findViewById(R.id.tv_title_right).performClick();
        View dialog = list.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("王五");
        // Only the name is filled in, so the submit must be refused with a toast and no row added;
        // the same dialog is then completed and sent again.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("账号或账号姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_account)).setText("wang@pay");
        dialog.findViewById(R.id.tv_submit).performClick();
        Views.waitForRows(rows, 1);
        add(list, "li@pay", "李四");
        Views.waitForRows(rows, 2);
        add(list, "zhao@pay", "赵六");
        Views.waitForRows(rows, 3);
        assertEquals("wang@pay(王五)", Views.text(Views.row(rows, 0), R.id.tv_account));
        // The first account saved becomes the default, and later ones do not.
        assertTrue(isDefault(rows, 0));
        assertFalse(isDefault(rows, 1));

        // Deleting the default moves the default to the next account: li@pay moves up to row 0 and
        // is checked.
        Views.row(rows, 0).findViewById(R.id.iv_delete_account).performClick();
        Views.waitForRows(rows, 2);
        assertEquals("li@pay(李四)", Views.text(Views.row(rows, 0), R.id.tv_account));
        assertTrue(isDefault(rows, 0));

        // Tapping a row makes it the default and closes the list; the server then holds li@pay as
        // "N" and zhao@pay as "Y".
        Views.row(rows, 1).performClick();
        TestServer.waitUntil(list::isFinishing);
        List<WelfareBean.AccountBean> saved = TestServer.api().getWithdrawalAccount().blockingFirst().getResult();
        assertEquals("N", saved.get(0).getIzDefault());
        assertEquals("zhao@pay", saved.get(1).getAccount());
        assertEquals("Y", saved.get(1).getIzDefault());
    }

    private static boolean isDefault(RecyclerView rows, int i) {
        return ((CompoundButton) Views.row(rows, i).findViewById(R.id.cb_default_account)).isChecked();
    }

    private static void add(AccountListActivity list, String account, String name) {
        list.findViewById(R.id.tv_title_right).performClick();
        View dialog = list.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_account)).setText(account);
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.tv_submit).performClick();
    }
}
