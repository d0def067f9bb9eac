package com.taltevio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.video.ui.activity.MainActivity;
import com.taltevio.video.ui.activity.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The legacy main screen: two grids of six placeholders; an item opens the player, which has no id. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMainTest {

    /**
     * Six placeholders in each grid; a placeholder's intent carries no drama id, so the player
     * shows its error toast and finishes.
     */
    @Test
    public void placeholderOpensPlayerWhichClosesWithoutAnId() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.rv_hot);
        RecyclerView common = main.findViewById(R.id.rv_public);
        assertEquals(6, hot.getAdapter().getItemCount());
        assertEquals(6, common.getAdapter().getItemCount());
        assertEquals(1, common.getItemDecorationCount());

        // Unspecified measure, then a phone-size layout, so the grid binds row 0 before it is
        // clicked.
        common.measure(0, 0);
        common.layout(0, 0, 1080, 1920);
        common.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());

        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("短剧id异常", ShadowToast.getTextOfLatestToast());
        assertTrue(play.isFinishing());
    }
}
