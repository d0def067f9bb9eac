package com.taltevio.video;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.stubserver.StubServer;
import com.taltevio.video.entity.LoginBean;
import com.taltevio.video.http.ApiService;
import com.taltevio.video.http.RetrofitManager;
import com.taltevio.video.tool.SharedConstants;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The stand-in server on 127.0.0.1 for the tests, the app's API on it, and a wait that runs the main looper. */
public final class TestServer {

    /**
     * Shared by every test in this class loader; started lazily by get().
     */
    private static StubServer server;

    private TestServer() {
    }

    /** Starts the server once per test class loader and points the app at it. */
    public static synchronized StubServer get() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, which the base URL carries.
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // api() calls get() first, so this property is set before the app's API service is
            // requested.
            System.setProperty("api.baseUrl", server.getBaseUrl());
        }
        return server;
    }

    /** The app's API service, pointed at the server. */
    public static ApiService api() {
        get();
        return RetrofitManager.getInstance().getApiService(RuntimeEnvironment.getApplication());
    }

    /** Signs in as a guest through the app's own API, as SplashActivity does, and stores the token. */
    public static void loginAsGuest(String sn) {
        // blockingFirst waits on the calling thread, so the token is stored before the test builds
        // any activity.
        BaseObjectBean<LoginBean> bean = api().loginBySn(sn).blockingFirst();
        SharedPreferencesUtil.putString(SharedConstants.Token, bean.getResult().getToken());
        SharedPreferencesUtil.putString(SharedConstants.LOGIN_STATE, bean.getResult().getAccountType());
        SharedPreferencesUtil.putBoolean(SharedConstants.FIRST_LOGIN, false);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // A 10 s limit makes a reply that never arrives fail the test instead of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // Reply callbacks posted to the main thread run only when the looper is idled; the
            // sleep gives the network threads time.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle lets work posted by the satisfying callback run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }
}
