package com.taltevio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.taltevio.video.event.PlayGoEvent;
import com.taltevio.video.greenDao.GreenDaoManager;
import com.taltevio.video.greenDao.TTDramaModel;
import com.taltevio.video.service.AdLifeListener;
import com.taltevio.video.ui.activity.DramaApiDetailActivity;
import com.taltevio.video.ui.activity.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A drama's page: episodes play, the episode dialog, the lock past the unlocked prefix and its reward-ad unlock. */
@RunWith(RobolectricTestRunner.class)
public class DramaDetailTest {

    @Before
    public void setUp() {
        // Each test reaches dramas through the SDK, so it is started again before every test.
        Dramas.startSdk();
    }

    @Test
    public void picksAnEpisodeFromTheDialogAndHighlightsThePlayingOne() {
        ActivityController<DramaApiDetailActivity> page = Dramas.open(1001);
        DramaApiDetailActivity activity = page.get();
        assertEquals("《霸总的契约新娘》共60集", Views.text(activity, R.id.ttdp_drama_desc));
        assertEquals("霸总的契约新娘 · 第1集", Views.text(activity, R.id.tv_drama_name));

        RecyclerView episodes = openEpisodes(activity);
        // The episode dialog groups the 60 episodes into ranges of 30.
        assertNotNull(Views.findText(decor(activity), "1-30"));
        assertNotNull(Views.findText(decor(activity), "31-60"));
        assertEquals("播放中", episodeName(episodes, 0));
        // Positions start at 0. Episodes 1 to 5 have no lock icon and episode 6 has one, matching
        // the default unlock index of 5.
        assertEquals(0, lockIcon(episodes, 4));
        assertEquals(R.mipmap.icon_lock, lockIcon(episodes, 5));

        episodes.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("霸总的契约新娘 · 第3集", Views.text(activity, R.id.tv_drama_name));
        // Picking an episode closes the dialog.
        assertNull("dialog closed", decor(activity).findViewById(R.id.rv_episodes));

        episodes = openEpisodes(activity);
        assertEquals("播放中", episodeName(episodes, 2));
        Views.findText(decor(activity), "下一集").performClick();
        ShadowLooper.idleMainLooper();
        // Lays the open dialog out again so its rows show the new playing episode before they are
        // read.
        Views.layout(activity);
        assertEquals("第3集", episodeName(episodes, 2));
        assertEquals("播放中", episodeName(episodes, 3));
        // The page is torn down so its player does not carry over into the next test.
        page.pause().stop().destroy();
    }

    @Test
    public void aRewardAdUnlocksTheNextEpisodeAndTheUnlockIsKept() {
        ActivityController<DramaApiDetailActivity> page = Dramas.open(1007);
        DramaApiDetailActivity activity = page.get();
        // Nothing is stored for this drama yet, so its unlock index is the default of 5.
        assertEquals(5, activity.getIntent().getIntExtra(DramaApiDetailActivity.KEY_DRAMA_UNLOCK_INDEX, -1));
        nextUntil(activity, 6);
        TextView watchAd = decor(activity).findViewById(R.id.tv_public_lock);
        assertNotNull("lock met on episode 6", watchAd);
        assertEquals("奶茶店的甜心房东（第6集待解锁）", playerText(activity));

        watchAd.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("奶茶店的甜心房东 第6集", playerText(activity));
        assertNull("lock dialog closed", decor(activity).findViewById(R.id.tv_public_lock));
        // The unlock is stored, so it outlasts the page.
        assertEquals(6, new GreenDaoManager().queryInitUnlockIndex(1007));
        page.pause().stop().destroy();

        // The reopened page comes back to episode 6, which now plays without the lock.
        page = Dramas.open(1007);
        activity = page.get();
        assertEquals(6, activity.getIntent().getIntExtra(DramaApiDetailActivity.KEY_DRAMA_UNLOCK_INDEX, -1));
        assertEquals("奶茶店的甜心房东 第6集", playerText(activity));
        assertNull(decor(activity).findViewById(R.id.tv_public_lock));
        page.pause().stop().destroy();
    }

    @Test
    public void unlocksGoInOrderAndTheLockOffersVipOrLeaving() {
        ActivityController<DramaApiDetailActivity> page = Dramas.open(1008);
        DramaApiDetailActivity activity = page.get();
        // Position 7 is episode 8, two past the unlocked prefix.
        openEpisodes(activity).findViewHolderForAdapterPosition(7).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("隔壁的星星（第8集待解锁）", playerText(activity));

        decor(activity).findViewById(R.id.tv_public_lock).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请按顺序解锁", ShadowToast.getTextOfLatestToast());
        assertEquals("moved back to the first locked episode", "隔壁的星星（第6集待解锁）", playerText(activity));
        // A refused unlock shows no ad and leaves the index at 5.
        assertEquals("no ad, nothing stored", 5, new GreenDaoManager().queryInitUnlockIndex(1008));

        decor(activity).findViewById(R.id.fl_vip_lock).performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Closing the lock dialog leaves the drama page.
        decor(activity).findViewById(R.id.tv_close_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        page.pause().stop().destroy();
    }

    @Test
    public void aVipUserOpensEveryEpisode() {
        // The cached VIP user raises the unlock index to 50, so the lock is never met here.
        Dramas.cacheUser(true);
        ActivityController<DramaApiDetailActivity> page = Dramas.open(1008);
        DramaApiDetailActivity activity = page.get();
        assertEquals(50, activity.getIntent().getIntExtra(DramaApiDetailActivity.KEY_DRAMA_UNLOCK_INDEX, -1));
        nextUntil(activity, 8);
        assertEquals("隔壁的星星 第8集", playerText(activity));
        assertNull(decor(activity).findViewById(R.id.tv_public_lock));
        page.pause().stop().destroy();
    }

    @Test
    public void aRewardOfSeveralEpisodesUnlocksThemAllAtOnce() {
        ActivityController<DramaApiDetailActivity> page = Dramas.open(1009);
        DramaApiDetailActivity activity = page.get();
        nextUntil(activity, 6);
        // A reward of 3 at episode 6 unlocks episodes 6, 7 and 8. The index goes from 5 to 8, and
        // episode 9 stays locked.
        reward(activity, 3);
        assertEquals("恋爱补习班 第6集", playerText(activity));
        nextUntil(activity, 8);
        assertEquals("恋爱补习班 第8集", playerText(activity));
        assertNull(decor(activity).findViewById(R.id.tv_public_lock));
        nextUntil(activity, 9);
        assertEquals("恋爱补习班（第9集待解锁）", playerText(activity));
        assertEquals(8, new GreenDaoManager().queryInitUnlockIndex(1009));
        page.pause().stop().destroy();
    }

    @Test
    public void aRewardWithoutAmountUnlocksOnlyTheWatchedEpisode() {
        ActivityController<DramaApiDetailActivity> page = Dramas.open(1010);
        DramaApiDetailActivity activity = page.get();
        nextUntil(activity, 6);
        // Without an amount, only the watched episode opens and nothing is stored, so the index
        // stays 5.
        reward(activity, null);
        assertEquals("雾港迷踪 第6集", playerText(activity));
        assertEquals(5, new GreenDaoManager().queryInitUnlockIndex(1010));
        nextUntil(activity, 7);
        assertEquals("雾港迷踪（第7集待解锁）", playerText(activity));
        // Going back to episode 6 shows that its single unlock still holds, although it lies past
        // the stored prefix.
        EventBus.getDefault().post(new PlayGoEvent(6));
        ShadowLooper.idleMainLooper();
        assertEquals("unlocked on its own, past the prefix", "雾港迷踪 第6集", playerText(activity));
        page.pause().stop().destroy();
    }

    @Test
    public void unlockIndexIsFiveUntilOneIsStored() {
        GreenDaoManager dao = new GreenDaoManager();
        // A drama with no stored row gets 5.
        assertEquals(5, dao.queryInitUnlockIndex(1011));
        dao.insertData(model(1011, 7));
        dao.insertData(model(1011, 9));
        // With 7 and then 9 stored for 1011 the answer is 9. Drama 1012 is unaffected.
        assertEquals(9, dao.queryInitUnlockIndex(1011));
        assertEquals(5, dao.queryInitUnlockIndex(1012));
    }

    private static TTDramaModel model(long dramaId, int unlockIndex) {
        TTDramaModel model = new TTDramaModel();
        model.setDramaId(dramaId);
        model.setInitUnlockIndex(unlockIndex);
        return model;
    }

    /** The ad SDK's reward, as the reward video hands it to the app's listener. */
    private static void reward(DramaApiDetailActivity activity, Integer amount) {
        Bundle extra = new Bundle();
        if (amount != null) {
            extra.putInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT, amount);
        }
        // true marks the reward as valid.
        new AdLifeListener(activity).onRewardArrived(true, 0, extra);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the player's next button until it is on this episode. */
    private static void nextUntil(DramaApiDetailActivity activity, int episode) {
        // Stops after 60 taps, so an episode that is never reached cannot loop forever. Only the
        // title is checked, so a locked episode also counts as reached.
        for (int i = 0; i < 60 && !Views.text(activity, R.id.tv_drama_name).endsWith(" · 第" + episode + "集"); i++) {
            Views.findText(decor(activity), "下一集").performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private static RecyclerView openEpisodes(DramaApiDetailActivity activity) {
        activity.findViewById(R.id.ttdp_drama_title_layout).performClick();
        ShadowLooper.idleMainLooper();
        Views.layout(activity);
        RecyclerView episodes = decor(activity).findViewById(R.id.rv_episodes);
        assertNotNull("episode dialog shown", episodes);
        return episodes;
    }

    private static String episodeName(RecyclerView episodes, int position) {
        View item = episodes.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.tv_episodes_name)).getText().toString();
    }

    private static int lockIcon(RecyclerView episodes, int position) {
        View item = episodes.findViewHolderForAdapterPosition(position).itemView;
        ImageView lock = item.findViewById(R.id.iv_lock);
        // 0 when no lock drawable is set. Otherwise it is the resource the drawable was created
        // from.
        return lock.getDrawable() == null ? 0 : shadowOf(lock.getDrawable()).getCreatedFromResId();
    }

    private static String playerText(DramaApiDetailActivity activity) {
        // The first child of the player in fl_container carries its title or lock text.
        ViewGroup player = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0);
        return ((TextView) player.getChildAt(0)).getText().toString();
    }

    private static View decor(DramaApiDetailActivity activity) {
        return activity.getWindow().getDecorView();
    }
}
