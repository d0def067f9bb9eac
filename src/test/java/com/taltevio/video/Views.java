package com.taltevio.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** View helpers for the tests: texts by id and by value, layout passes and list rows. */
public final class Views {

    private Views() {
    }

    /** The text of the text view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the text view with this id in the activity's window. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first visible view showing exactly this text under root, or null. */
    public static TextView findText(View root, String text) {
        return find(root, text::equals);
    }

    /** The first visible view under root whose text matches, or null. */
    public static TextView find(View root, Predicate<String> match) {
        // A view that is not VISIBLE is skipped with everything under it, so texts on hidden pages
        // are not found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first: a matching parent wins over its children, and earlier children over later
        // ones.
        if (root instanceof TextView && match.test(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Measures and lays out the activity's window at a phone's size, so lists bind their rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY 1080×1920 gives match_parent lists a real size; at zero height a RecyclerView
        // binds no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lets posted work and a layout pass run. */
    public static void settle() {
        // 300 ms of looper time runs delayed posts as well as immediate ones.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Waits until the list holds this many rows, then lets a layout pass bind them. */
    public static void waitForRows(RecyclerView list, int count) {
        // The adapter can be null until the screen sets it.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        settle();
    }

    /** Waits until the list holds at least this many rows, then lets a layout pass bind them. */
    public static void waitForAtLeastRows(RecyclerView list, int count) {
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        settle();
    }

    /** Row i's view, scrolled into the list (after waitForRows). */
    public static View row(RecyclerView list, int i) {
        // Rows off screen have no view holder; scrolling and settling binds row i before it is
        // looked up.
        list.scrollToPosition(i);
        settle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
