package com.taltevio.video.welfare;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.video.TestServer;
import com.taltevio.video.http.ApiService;
import com.taltevio.video.http.RetrofitManager;

import org.robolectric.RuntimeEnvironment;

/** Small view and account helpers shared by the VIP and welfare tests. */
final class Ui {

    private Ui() {
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Row i's view (after waitForRows). */
    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits until the list holds this many rows, laying it out tall enough to bind them all. */
    static void waitForRows(RecyclerView list, int count) {
        TestServer.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && list.getChildCount() == count;
        });
    }

    static ApiService api() {
        return RetrofitManager.getInstance().getApiService(RuntimeEnvironment.getApplication());
    }

    /** Earns points as a watched reward ad does: times reports to ad/addScore. */
    static void earn(int times) {
        for (int i = 0; i < times; i++) {
            if (!api().updateScore("").blockingFirst().isSuccess()) {
                throw new AssertionError("addScore failed");
            }
        }
    }
}
