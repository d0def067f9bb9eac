package com.taltevio.video.playlet;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.stubserver.StubServer;
import com.taltevio.video.TestServer;
import com.taltevio.video.Views;
import com.taltevio.video.entity.LoginBean;
import com.taltevio.video.tool.SharedConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the playlet screens' tests: phone sign-in, taps on rows, on-screen tips and events. */
public final class Screens {

    private Screens() {
    }

    /** Signs in by phone and SMS code through the app's API, as LoginActivity does. */
    static void loginByPhone(String phone) {
        StubServer server = TestServer.get();
        TestServer.api().sendCode(phone).blockingFirst();
        LoginBean bean = TestServer.api().login(phone, server.lastCode(phone)).blockingFirst().getResult();
        SharedPreferencesUtil.putString(SharedConstants.Token, bean.getToken());
        SharedPreferencesUtil.putString(SharedConstants.LOGIN_STATE, bean.getAccountType());
    }

    static void tap(RecyclerView rv, int position, int childId) {
        Views.row(rv, position).findViewById(childId).performClick();
        Views.settle();
    }

    /** Two quick taps on a player's picture, as a finger gives them. */
    static void doubleTap(View player) {
        View surface = player.findViewById(cn.jzvd.R.id.surface_container);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 20, 20, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t + 160, t + 160, MotionEvent.ACTION_DOWN, 20, 20, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t + 160, t + 220, MotionEvent.ACTION_UP, 20, 20, 0));
        Views.settle();
    }

    /** Whether a shown view in the window has a text that ends with this (tips add a mark first). */
    static boolean shows(Activity activity, String value) {
        return Views.find(activity.getWindow().getDecorView(), text -> text.endsWith(value)) != null;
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
