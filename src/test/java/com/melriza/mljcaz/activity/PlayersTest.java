/*
 * Robolectric tests follow MainActivity's drama tab into the plain video player and the drama
 * player, against the test backend. They also cover the history row, the wait for the drama SDK to
 * start, locked episodes and an unknown drama. setUp makes the user a member and clears the SDK
 * flags and the drama watch history; tearDown undoes the member flag, the SDK flag and the
 * rewarded-ad no-fill switch. clickItem lays out the list and taps a row by title, follow turns
 * the next started intent into a running activity of the expected class, and drama builds a player
 * intent directly. Time is driven by idling the main looper's fake clock.
 */
package com.melriza.mljcaz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.sdk.djx.DJXHistory;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.csj.CsjAdHolder;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.custom.RingProgressBar;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Plain videos and dramas open their players from the drama tab; watches go to the history row. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    private BackendServer backend;
    private ShadowApplication app;

    @Before
    public void setUp() {
        backend = TestBackend.reset();
        // The application shadow collects activities started from any screen, so follow can pick
        // up intents started by main or by the players.
        app = shadowOf(RuntimeEnvironment.getApplication());
        Api.uid = "30001";
        Api.isVip = "1"; // members see the history row instead of the new-user banner
        Api.app_isFirstCp = "0";
        Api.app_ifSelfCp = "0";
        // Each test starts with the drama SDK not started; tests that need it call
        // CsjAdHolder.init_csj().
        Api.DJSDK_Init = false;
        DJXHistory.clear();
    }

    @After
    public void tearDown() {
        Api.isVip = "";
        Api.DJSDK_Init = false;
        // The no-fill switch is static, so it is turned off again for the tests that follow.
        ATRewardVideoAd.setNoFill(false);
        DJXHistory.clear();
    }

    /** Clicks the drama tab's list item titled title (after the click guard's 500 ms). */
    private static void clickItem(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.mainList);
        // Waits for more than one item because position 0 is the header, which the loop skips.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // A 1080 by 20000 layout makes the RecyclerView create a child for every row, not just the
        // visible ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // 600 ms passes the 500 ms click guard, so the tap is not ignored.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.tx_title);
            // The position is checked first, so the header's title view is never read.
            if (list.getChildAdapterPosition(child) > 0 && title.contentEquals(name.getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    private <T extends Activity> ActivityController<T> follow(Class<T> type) {
        Intent intent = app.getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void videoAndDramaOpenTheirPlayersAndTheDramaShowsInTheHistoryRow() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();

        // The plain video has vid 201, and its player plays Api.http plus "media/201.mp4".
        clickItem(main, "城市清晨");
        VideoPlay_Activity video = follow(VideoPlay_Activity.class).get();
        Video_Bean.DataBeanX.DataBean bean = (Video_Bean.DataBeanX.DataBean) video.getIntent().getSerializableExtra("video_bean");
        assertEquals(201, bean.getVid());
        My_JZvdStd jz = video.findViewById(R.id.jz_video);
        assertEquals(Api.http + "media/201.mp4", jz.jzDataSource.getCurrentUrl().toString());
        video.findViewById(R.id.img_back).performClick();
        assertTrue(video.isFinishing());

        // The drama SDK is still starting: the tab waits for it, then opens the drama player.
        clickItem(main, "归来之夜");
        // While the SDK has not started, the tab waits and starts nothing.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertNull(app.getNextStartedActivity());
        // Once the SDK starts, the tab opens the drama player within the next 400 ms.
        CsjAdHolder.init_csj();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ActivityController<CSJVideo_Play_Activity> player = follow(CSJVideo_Play_Activity.class);
        Intent intent = player.getIntent();
        // Drama 101 opens at episode 1 with freeNum 5 and freeEpisodes 2, as served by the test
        // backend.
        assertEquals(101, intent.getIntExtra("vId", 0));
        assertEquals(1, intent.getIntExtra("index", 0));
        assertEquals(5, intent.getIntExtra("freeNum", 0));
        assertEquals(2, intent.getIntExtra("freeEpisodes", 0));
        TextView episode = player.get().findViewById(R.id.tx_play_num);
        // The episode label is filled asynchronously, so the test waits for any text.
        TestBackend.await(() -> episode.length() > 0);
        assertEquals(main.getString(R.string.video_index, 1), episode.getText().toString());

        // Watching fills the gold ring; a full ring counts one watch toward the user's level.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        // The ring advances one step per second: 29 after 29 s. The 30th second fills it and the
        // backend's kanJu becomes 1.
        assertEquals(29, ((RingProgressBar) player.get().findViewById(R.id.circle_view)).getProgress());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.await(() -> backend.userState("30001").get("kanJu").getAsInt() == 1);
        TextView gold = player.get().findViewById(R.id.tx_gold_all);
        String earned = backend.userState("30001").get("gold").getAsString();
        // The player's gold label ends up matching the gold the backend now stores.
        TestBackend.await(() -> earned.contentEquals(gold.getText()));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // After 60 s in all, the player has moved on to episode 2.
        assertEquals(main.getString(R.string.video_index, 2), episode.getText().toString());

        // Destroying the player and pausing and resuming main makes the tab reload the history
        // row, which now holds the drama.
        player.pause().stop().destroy();
        mainController.pause().resume();
        ViewGroup row = main.findViewById(R.id.lin_scrolly);
        TestBackend.await(() -> row.getChildCount() == 1);
        assertEquals("归来之夜", ((TextView) row.getChildAt(0).findViewById(R.id.tx_title)).getText().toString());
        // The row shows the last episode reached, 2.
        assertEquals(main.getString(R.string.start_index, 2), ((TextView) row.getChildAt(0).findViewById(R.id.tx_index)).getText().toString());
        // Tapping it resumes the drama at that episode.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        row.getChildAt(0).findViewById(R.id.lin_root).performClick();
        // A one-element array lets the lambda store the intent it polls for, since a lambda cannot
        // assign a local.
        Intent[] resume = new Intent[1];
        TestBackend.await(() -> (resume[0] = app.getNextStartedActivity()) != null);
        assertEquals(CSJVideo_Play_Activity.class.getName(), resume[0].getComponent().getClassName());
        assertEquals(101, resume[0].getIntExtra("vId", 0));
        assertEquals(2, resume[0].getIntExtra("index", 0));
    }

    @Test
    public void theTabGivesUpWhenTheDramaSdkNeverStarts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickItem(main, "归来之夜");
        // After 4 s without the SDK starting, the tab toasts success_dj_sdk and opens nothing.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(main.getString(R.string.success_dj_sdk), ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedActivity());
    }

    /**
     * Builds the player intent directly, bypassing the tab.
     */
    private static Intent drama(int vid, int index, int freeNum, int freeEpisodes) {
        return new Intent(RuntimeEnvironment.getApplication(), CSJVideo_Play_Activity.class)
                .putExtra("vId", vid).putExtra("index", index)
                .putExtra("freeNum", freeNum).putExtra("freeEpisodes", freeEpisodes);
    }

    @Test
    public void aLockedEpisodeOpensAfterARewardedAdAndStaysLockedWithoutOne() {
        // The SDK is started first, so the player can load the drama straight away.
        CsjAdHolder.init_csj();
        // Episode 7 of drama 102, with freeNum 6 and freeEpisodes 3, opens behind the lock.
        CSJVideo_Play_Activity player = Robolectric.buildActivity(CSJVideo_Play_Activity.class, drama(102, 7, 6, 3)).setup().get();
        View lock = player.findViewById(R.id.frameLayout2);
        TestBackend.await(() -> lock.getVisibility() == View.VISIBLE);
        // No ad report is sent before an ad is watched.
        assertTrue(backend.adReports().isEmpty());

        // With no fill the tap only toasts, and the lock stays shown.
        ATRewardVideoAd.setNoFill(true);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        player.findViewById(R.id.img_ad_play).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lock.getVisibility());

        ATRewardVideoAd.setNoFill(false);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        player.findViewById(R.id.img_ad_play).performClick();
        // A second idle lets work posted while the reward is handled run as well.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, lock.getVisibility());
        TestBackend.await(() -> backend.adReports().size() == 1);
        Map<String, String> report = backend.adReports().get(0);
        // The report names the rewarded-ad type and echoes the drama id and episode.
        assertEquals("jlsp_bfq", report.get("advType"));
        assertEquals("102", report.get("vid"));
        assertEquals("7", report.get("vidIndex"));
        // Three more episodes (7 to 9) are open now; the tenth is locked again. It shows 180 s on,
        // at the very end of a 180 s idle, so idle past that: the locked tenth stops the playing.
        ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
        assertEquals(player.getString(R.string.video_index, 10), ((TextView) player.findViewById(R.id.tx_play_num)).getText().toString());
        assertEquals(View.VISIBLE, lock.getVisibility());
    }

    @Test
    public void anUnknownDramaClosesThePlayer() {
        CsjAdHolder.init_csj();
        // Vid 999 is unknown to the backend, so the player toasts and finishes.
        CSJVideo_Play_Activity player = Robolectric.buildActivity(CSJVideo_Play_Activity.class, drama(999, 1, 5, 2)).setup().get();
        TestBackend.await(player::isFinishing);
        assertEquals("短剧加载失败", ShadowToast.getTextOfLatestToast());
    }
}
