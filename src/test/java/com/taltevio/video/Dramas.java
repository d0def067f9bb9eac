package com.taltevio.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.google.gson.Gson;
import com.jess.arms.utils.DataHelper;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.mdeia.MediaServiceImpl;
import com.taltevio.video.ui.activity.DramaApiDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Drama SDK helpers for the tests: start it as App does, fetch a drama, open a drama's page. */
public final class Dramas {

    private Dramas() {
    }

    /** Starts the drama and ad SDKs as App does after the privacy consent, and runs the start callback. */
    public static void startSdk() {
        // Calls what App calls after the privacy consent, since tests never go through the consent
        // dialog.
        App.getInstance().initSdk();
        // Runs the SDK's start callback, which is posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** The catalogue drama with this id, as the SDK answers it. */
    public static DPDrama find(long id) {
        // A one-element array lets the anonymous callback hand back its result.
        DPDrama[] found = new DPDrama[1];
        DPSdk.factory().requestDrama(Collections.singletonList(id), new IDPWidgetFactory.DramaCallback() {
            @Override
            public void onError(int code, String msg) {
                // Any SDK error fails the test at once.
                throw new AssertionError(msg);
            }

            @Override
            public void onSuccess(List<? extends DPDrama> list, Map<String, Object> extra) {
                // Only one id is asked for, so the first entry is that drama. An empty list would
                // throw here.
                found[0] = list.get(0);
            }
        });
        ShadowLooper.idleMainLooper();
        // Null if the callback did not run while the looper idled.
        return found[0];
    }

    /** Caches the signed-in user's info as MyFragment does, VIP or not. */
    public static void cacheUser(boolean vip) {
        // The vip flag is "Y" for a VIP user and "N" otherwise.
        UserInfoBean user = new Gson().fromJson("{\"baseInfo\":{\"id\":\"7\",\"accountType\":\"-1\"},"
                + "\"extraInfo\":{\"vip\":\"" + (vip ? "Y" : "N") + "\"}}", UserInfoBean.class);
        // Saved under "login_user", the same key the ad tests wait for.
        DataHelper.saveDeviceData(RuntimeEnvironment.getApplication(), "login_user", user);
    }

    /** Opens the drama through MediaServiceImpl from a screen, and starts the detail page it asks for. */
    public static ActivityController<DramaApiDetailActivity> open(long id) {
        // A plain activity is the caller, so the intent the service starts can be read back from
        // it.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MediaServiceImpl.Companion.getInstance().openVideoActivity(screen, find(id));
        return start(shadowOf(screen).getNextStartedActivity());
    }

    /** Watches the first episode of each drama in turn, on its page, which the SDK keeps in its history. */
    public static void watch(long... ids) {
        for (long id : ids) {
            // Each page is torn down before the next drama opens.
            open(id).pause().stop().destroy();
        }
    }

    /** Starts the detail page from the intent that the app started, and lets its first episode play. */
    public static ActivityController<DramaApiDetailActivity> start(Intent intent) {
        ActivityController<DramaApiDetailActivity> controller =
                Robolectric.buildActivity(DramaApiDetailActivity.class, intent).setup();
        // Lets the first episode start before the controller is handed back.
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
