package com.taltevio.video.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.jess.arms.utils.DataHelper;
import com.taltevio.stubserver.StubServer;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.progressmanager.AppUpdateDialog;
import com.taltevio.video.service.UpdateService;
import com.taltevio.video.ui.activity.MainNewActivity;
import com.taltevio.video.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The version check on start and in Settings, the update dialog, the download and the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
        TestServer.loginAsGuest("update-device-01");
        // Robolectric binds no real service: hand the screens the binder of a created UpdateService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                Robolectric.buildService(UpdateService.class).create().get().onBind(null));
    }

    @After
    public void tearDown() {
        // The server is shared, so the default "up to date, not forced" version is restored for
        // later tests.
        server.setVersion(1, false, "当前已是最新版本");
    }

    @Test
    public void newerVersionOnStartDownloadsAndOpensTheInstaller() {
        // Version 2 is newer than the default 1. The "<br>" is dropped from the shown text, giving
        // "修复问题新增功能".
        server.setVersion(2, false, "修复问题<br>新增功能");
        Robolectric.buildActivity(MainNewActivity.class).setup();
        TestServer.waitUntil(() -> updateDialog() != null);
        AppUpdateDialog dialog = updateDialog();
        // The check stores "true" under update_state, which Settings reads to show its red dot.
        assertEquals("true", DataHelper.getStringSF(app, "update_state"));
        assertEquals("修复问题新增功能", Views.text(dialog.getWindow().getDecorView(), R.id.tv_update_text));
        // A non-forced update can be cancelled.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());

        dialog.findViewById(R.id.btn_update).performClick();
        // The dialog closes only after the download ends, with the progress left at 100%.
        TestServer.waitUntil(() -> !dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_progress).getVisibility());
        assertEquals("100%", Views.text(dialog.getWindow().getDecorView(), R.id.tv_progress));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's FileProvider authority, not a file path.
        assertEquals("com.taltevio.video.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/update.apk"));
        // The whole download, 65536 bytes, is saved as update.apk in the app's external downloads
        // directory.
        assertEquals(65536, new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").length());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_update).getVisibility());
    }

    @Test
    public void forcedUpdateFromSettingsHasNoCloseButton() {
        server.setVersion(3, true, "必须更新");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_version).performClick();
        TestServer.waitUntil(() -> updateDialog() != null);
        AppUpdateDialog dialog = updateDialog();
        assertEquals("必须更新", Views.text(dialog.getWindow().getDecorView(), R.id.tv_update_text));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.img_cancle).getVisibility());
        // A forced update ignores Back and stays on screen.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void updateTappedWhileTheServiceIsDisconnectedDoesNotCrash() {
        server.setVersion(2, false, "修复问题");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_version).performClick();
        TestServer.waitUntil(() -> updateDialog() != null);
        updateDialog().dismiss();
        // the update service goes away, as when its process is killed
        shadowOf(app).getBoundServiceConnections().get(0)
                .onServiceDisconnected(new ComponentName(app, UpdateService.class));

        settings.findViewById(R.id.ll_version).performClick();
        TestServer.waitUntil(() -> updateDialog() != null);
        AppUpdateDialog dialog = updateDialog();
        dialog.findViewById(R.id.btn_update).performClick();
        // With the service gone, the tap neither crashes nor starts a download: the dialog stays
        // and no progress shows.
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_progress).getVisibility());
    }

    @Test
    public void upToDateShowsNoDialogAndNoRedDot() {
        Robolectric.buildActivity(MainNewActivity.class).setup();
        // Waiting for update_state "false" ensures the check finished, so a missing dialog is not
        // just a late one.
        TestServer.waitUntil(() -> "false".equals(DataHelper.getStringSF(app, "update_state")));
        // Runs anything the check posted, so a dialog it would show is already up.
        ShadowLooper.idleMainLooper();
        assertNull(updateDialog());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.iv_update).getVisibility());
        assertFalse(settings.isFinishing());
    }

    private static AppUpdateDialog updateDialog() {
        // The shown-dialog list keeps dialogs that were dismissed since, so only one still showing
        // counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AppUpdateDialog && d.isShowing()) {
                return (AppUpdateDialog) d;
            }
        }
        return null;
    }
}
