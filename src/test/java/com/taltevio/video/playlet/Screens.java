package com.taltevio.video.playlet;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.stubserver.StubServer;
import com.taltevio.video.TestServer;
import com.taltevio.video.entity.LoginBean;
import com.taltevio.video.http.ApiService;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.tool.SharedConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Helpers for the playlet screens' tests: the app's API, layout passes, rows and on-screen texts. */
public final class Screens {

    private Screens() {
    }

    static ApiService api() {
        TestServer.get();
        return RetrofitManager.getInstance().getApiService(RuntimeEnvironment.getApplication());
    }

    /** Signs in by phone and SMS code through the app's API, as LoginActivity does. */
    static void loginByPhone(String phone) {
        StubServer server = TestServer.get();
        api().sendCode(phone).blockingFirst();
        LoginBean bean = api().login(phone, server.lastCode(phone)).blockingFirst().getResult();
        SharedPreferencesUtil.putString(SharedConstants.Token, bean.getToken());
        SharedPreferencesUtil.putString(SharedConstants.LOGIN_STATE, bean.getAccountType());
    }

    /** Lets posted work and a layout pass run. */
    static void settle() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Waits for the list to hold at least n rows, then lays them out. */
    static void waitRows(RecyclerView rv, int n) {
        TestServer.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        settle();
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView rv, int position, int childId) {
        row(rv, position).findViewById(childId).performClick();
        settle();
    }

    /** Two quick taps on a player's picture, as a finger gives them. */
    static void doubleTap(View player) {
        View surface = player.findViewById(cn.jzvd.R.id.surface_container);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 20, 20, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t + 160, t + 160, MotionEvent.ACTION_DOWN, 20, 20, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t + 160, t + 220, MotionEvent.ACTION_UP, 20, 20, 0));
        settle();
    }

    /** The shown view whose text is exactly this, in the window (pop-ups included), or null. */
    static TextView text(Activity activity, String value) {
        return find(activity.getWindow().getDecorView(), value, false);
    }

    /** Whether a shown view in the window has a text that ends with this (tips add a mark first). */
    static boolean shows(Activity activity, String value) {
        return find(activity.getWindow().getDecorView(), value, true) != null;
    }

    private static TextView find(View view, String value, boolean ending) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (ending ? text.endsWith(value) : text.equals(value)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), value, ending);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Records the events of one type posted on the app's EventBus. */
    public static final class Events<T> {
        final List<T> posted = new ArrayList<>();
        private final Class<T> type;

        Events(Class<T> type) {
            this.type = type;
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(Object event) {
            if (type.isInstance(event)) {
                posted.add(type.cast(event));
            }
        }
    }
}
