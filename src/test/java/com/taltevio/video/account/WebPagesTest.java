package com.taltevio.video.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taltevio.video.R;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.tool.IntentUtils;
import com.taltevio.video.ui.activity.H5Activity;
import com.taltevio.video.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The web pages (privacy policy, user agreement, customer service): title shown and URL loaded. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void eachPageShowsItsTitleAndLoadsItsUrl() {
        String baseUrl = TestServer.get().getBaseUrl();
        // The contact URL is the base URL with "h5/contact" appended.
        String contactUrl = baseUrl + "h5/contact";
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_policy).performClick();
        assertPage(shadowOf(settings).getNextStartedActivity(), "隐私政策", baseUrl + "h5/privacy");
        settings.findViewById(R.id.tv_agreement).performClick();
        assertPage(shadowOf(settings).getNextStartedActivity(), "用户协议", baseUrl + "h5/legacy");
        // The contact page is opened through IntentUtils directly, not through a Settings entry.
        IntentUtils.startContactUrl(settings, contactUrl);
        assertPage(shadowOf(settings).getNextStartedActivity(), "联系客服", contactUrl);

        // With a null URL the page shows 页面地址为空 and its WebView loads nothing, so the last loaded
        // URL stays null.
        IntentUtils.startContactUrl(settings, null);
        H5Activity empty = Robolectric.buildActivity(H5Activity.class, shadowOf(settings).getNextStartedActivity())
                .setup().get();
        assertEquals("页面地址为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(find(empty.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    /** Under Robolectric the WebView fetches nothing: only the URL it was asked to load is checked. */
    private static void assertPage(Intent intent, String title, String url) {
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The title doubles as the failure message when no view shows that text.
        assertNotNull(title, Views.findText(root, title));
        assertEquals(url, shadowOf(find(root, WebView.class)).getLastLoadedUrl());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, in child order: the first match is returned, and null if the tree holds
        // none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // A view that neither matches nor has children ends that branch with null.
        return view instanceof ViewGroup ? child(view, v -> find(v, type)) : null;
    }

    private static <T> T child(View group, java.util.function.Function<View, T> search) {
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            T found = search.apply(((ViewGroup) group).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
