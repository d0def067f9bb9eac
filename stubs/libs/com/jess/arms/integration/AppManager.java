// Stand-in for MVPArms (com.jess.arms): keeps the stack of live activities so they can be finished from anywhere.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The application must call init(Application) once, early in Application.onCreate; activities
 * created before that are not tracked. The kill methods may be called from any thread.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Live activities, oldest first; touched on the main thread only. */
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Starts tracking the application's activities; later calls for the same application do
     * nothing. A new application instance (a new process, or a new test) starts a fresh stack.
     */
    public void init(Application application) {
        if (mApplication == application) {
            return;
        }
        mApplication = application;
        mActivities.clear();
        mCurrentActivity = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        });
    }

    /** Finishes every live activity of exactly this class. */
    public void killActivity(Class<?> activityClass) {
        runOnMain(() -> {
            for (Activity activity : new ArrayList<>(mActivities)) {
                if (activity.getClass().equals(activityClass)) {
                    activity.finish();
                }
            }
        });
    }

    public void killAll() {
        runOnMain(() -> {
            for (Activity activity : new ArrayList<>(mActivities)) {
                activity.finish();
            }
        });
    }

    /** Finishes every live activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> keep = Arrays.asList(excludeActivityClasses);
        runOnMain(() -> {
            for (Activity activity : new ArrayList<>(mActivities)) {
                if (!keep.contains(activity.getClass())) {
                    activity.finish();
                }
            }
        });
    }

    /** Shows a short message over the current activity (or the application when none is resumed). */
    public void showSnackbar(String message) {
        runOnMain(() -> {
            Context context = mCurrentActivity != null ? mCurrentActivity : mApplication;
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mMainHandler.post(action);
        }
    }
}
