package com.taltevio.video.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.DataHelper;
import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.tool.GlideCatchUtil;
import com.taltevio.video.ui.activity.LogOffActivity;
import com.taltevio.video.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings: version and cache size, clearing the cache, the recommendation switch, the entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void clearsTheCacheKeepsTheSwitchAndOpensTheEntries() throws IOException {
        TestServer.loginAsGuest("settings-device-01");
        // One MiB is written into Glide's cache before Settings opens, so it is counted in the
        // size shown.
        File glideFile = fill(new File(Glide.getPhotoCacheDir(org.robolectric.RuntimeEnvironment.getApplication()), "img"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // This file is written after the size was shown, so the "1.00MB" comes from the Glide file
        // alone. Clearing must still delete it.
        File cacheFile = fill(new File(DataHelper.getCacheFile(settings), "local.png"));
        TextView cache = settings.findViewById(R.id.tv_cache);
        // 1024 × 1024 bytes is shown with two decimals as "1.00MB".
        assertEquals("1.00MB", cache.getText().toString());
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        settings.findViewById(R.id.ll_cache).performClick();
        // The label and the local file are cleared at once. The Glide file goes asynchronously,
        // hence the wait below.
        assertEquals("0.00MB", cache.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cacheFile.exists());
        TestServer.waitUntil(() -> !glideFile.exists());
        assertEquals("0.00MB", GlideCatchUtil.getInstance().getCacheSize(settings));
        // A second clear on an empty cache only reports that nothing needs clearing.
        settings.findViewById(R.id.ll_cache).performClick();
        assertEquals("无需清除", ShadowToast.getTextOfLatestToast());

        CompoundButton recommend = settings.findViewById(R.id.switch_recommend);
        tap(recommend);
        // The switch starts unchecked, so one tap turns it on.
        assertTrue(recommend.isChecked());
        // A fresh screen has to read the switch back from stored state.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_recommend)).isChecked());

        settings.findViewById(R.id.tv_agreement).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").endsWith("/h5/legacy"));
        settings.findViewById(R.id.tv_policy).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").endsWith("/h5/privacy"));
        settings.findViewById(R.id.tv_unsubscribe).performClick();
        assertEquals(LogOffActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    private static File fill(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024 * 1024]);
        }
        return file;
    }

    /** A finger's tap: down and up on the switch, which toggles it. */
    private static void tap(View view) {
        // Both events share one down time, with the up 50 ms later, both at the view's centre.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the touch handling posted, before the switch is read.
        ShadowLooper.idleMainLooper();
    }
}
