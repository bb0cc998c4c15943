/*
 * Robolectric tests of the main screen's video tab against the test backend, covering four areas.
 * The first is category tabs with a paged list that pulls to refresh and loads more. The second is
 * the new-user withdrawal banner with its once-a-day dialog and login step. The third is the
 * watch-history row and its link to the full history on the mine page; the last is what VIP users
 * see. Pull gestures go through drag, which waits out the drawer's open, reload and close before
 * returning. Tests share static state in Api and DJXHistory, so setUp resets the former and
 * tearDown clears the latter.
 */
package com.melriza.mljcaz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.djx.DJXHistory;
import com.bytedance.sdk.djx.model.DJXDrama;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.MainScreens;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.activity.NewUserTxActivity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;
import com.melriza.mljcaz.tool.PreferencesUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TabFragment_TwoTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // Every test starts as a guest, with an empty token and VIP flag and a new-user day of 0
        // until the backend answers.
        backend = TestBackend.reset();
        Api.uid = "30001";
        Api.token = "";
        Api.isVip = "";
        Api.newUserTxDay = 0;
        Api.app_isFirstCp = "0";
        Api.app_ifSelfCp = "0";
    }

    @After
    public void tearDown() {
        // DJXHistory is cleared through a static call, so records made by one test would otherwise
        // show in the next test's history row.
        DJXHistory.clear();
    }

    /**
     * Drags the drawer view from y to y + dy in two moves and lets go, then waits out the drawer:
     * it opens (200 ms), the list reloads 800 ms later and the drawer closes 300 ms after that.
     * The animations end on frames, whose times shift with what else the looper runs: it then
     * waits, up to a second more, until the drawer is at rest.
     */
    private static void drag(View view, float y, float dy) {
        // All four events share the down time t and sit 10 ms apart, forming one gesture at x =
        // 100.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // The first move goes 30 px in the drag's direction, with Math.signum(dy) giving +1 for a
        // pull down and -1 for a pull up; the second move reaches y + dy. For example, drag(view,
        // 300, -200) moves to 270 and then to 100.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + Math.signum(dy) * 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
        // 1600 ms covers the 200 + 800 + 300 = 1300 ms drawer sequence with room to spare.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        // The loop runs at most 100 steps of 10 ms, the extra second; the cast requires view to be
        // the SwipeDrawer itself.
        for (int i = 0; i < 100 && ((SwipeDrawer) view).getDirection() != SwipeDrawer.DIRECTION_NONE; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * lastRequest is null until a video/query has been made, so callers wait for one first.
     */
    private static Map<String, String> lastQuery(BackendServer backend) {
        return backend.lastRequest("video/query").params;
    }

    /** A backend whose seed has 22 more plain videos of category 1 (30 in all), for a second page. */
    private static BackendServer startWithThirtyVideos() throws IOException {
        // The default seed is read and edited in memory only; the edited copy is written to a temp
        // file and the seed file is left as is.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(BackendServer.DEFAULT_SEED)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray videos = seed.getAsJsonArray("videos");
        // The seed's last video is the template; the copies get vids 301 to 322, names 片段1 to 片段22
        // and category 1.
        JsonObject plain = videos.get(videos.size() - 1).getAsJsonObject();
        for (int i = 1; i <= 22; i++) {
            JsonObject v = plain.deepCopy();
            v.addProperty("vid", 300 + i);
            v.addProperty("vname", "片段" + i);
            v.addProperty("categories", 1);
            videos.add(v);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, and Api.http is pointed at this server. The
        // caller must stop it, as the test does in finally.
        BackendServer server = BackendServer.start(0, file);
        Api.http = server.url();
        return server;
    }

    @Test
    public void listsByCategoryInPagesOf24AndPullsToRefreshAndLoadMore() throws IOException {
        BackendServer server = startWithThirtyVideos();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            LinearLayout meua = activity.findViewById(R.id.lin_meua);
            RecyclerView list = activity.findViewById(R.id.mainList);
            // The screen is ready when it shows four category tabs and a list of one header row
            // plus a first page of 24 videos.
            TestBackend.await(() -> meua.getChildCount() == 4 && list.getAdapter().getItemCount() == 1 + 24);

            // 上拉: the next page is added below the first, and the list is told those rows.
            List<Integer> inserted = new ArrayList<>();
            // Records each insert as a positionStart, itemCount pair.
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted.add(positionStart);
                    inserted.add(itemCount);
                }
            });
            View drawer = activity.findViewById(R.id.content);
            // Scrolls to position 24, the last loaded row, so the list is at its end before the
            // pull-up.
            list.scrollToPosition(24);
            ShadowLooper.idleMainLooper();
            drag(drawer, 300, -200);
                // Page 2 holds the remaining 6 of the 30 category-1 videos, so the count goes from
                // 25 to 31.
                TestBackend.await(() -> list.getAdapter().getItemCount() == 1 + 30);
            assertEquals("2", lastQuery(server).get("pageNum"));
            // One insert of 6 items starting at position 25, after the header and 24 rows, rather
            // than a full reload.
            assertEquals(List.of(1 + 24, 6), inserted);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.reBottomIcon).getVisibility());

            // A category starts again at page 1 with only its videos.
            meua.getChildAt(2).findViewById(R.id.tx_view).performClick();
            // Child 2 of the tab strip queries categories 2, whose three videos give one header
            // plus 3 rows.
            TestBackend.await(() -> list.getAdapter().getItemCount() == 1 + 3);
            assertEquals("2", lastQuery(server).get("categories"));
            assertEquals("1", lastQuery(server).get("pageNum"));

            // 下拉: page 1 of the category again.
            server.clearLog();
            drag(drawer, 100, 200);
                TestBackend.await(() -> server.lastRequest("video/query") != null);
            assertEquals("1", lastQuery(server).get("pageNum"));
            assertEquals("2", lastQuery(server).get("categories"));
            // The category has videos, so the empty view stays hidden after the refresh.
            assertEquals(View.GONE, activity.findViewById(R.id.lin_null).getVisibility());
        } finally {
            server.stop();
        }
    }

    private static View headerView(MainActivity activity, int id) {
        // Lets 20 ms of main-looper work run before the lookup, and fails at once if the view is
        // not found.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    @Test
    public void newUserBannerShowsItsDialogOncePerDayAndDayThreeLeadsToTheWithdrawal() {
        PreferencesUtil.save_user_isNew(RuntimeEnvironment.getApplication(), false); // no first-start red packet
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // By the end of startup, the day has come back as 1 and two tx/newUserDay requests have
        // reached the backend.
        TestBackend.await(() -> Api.newUserTxDay == 1 && backend.requests("tx/newUserDay").size() == 2);
        ImageView pic = (ImageView) headerView(activity, R.id.img_act_pic);
        assertEquals(View.VISIBLE, headerView(activity, R.id.rel_login_reward).getVisibility());
        assertEquals(View.GONE, headerView(activity, R.id.rel_his).getVisibility());
        // On day 1 the banner picture does not take taps; it is enabled only once day 3 is reached
        // below.
        assertFalse(pic.isEnabled());
        // The once-a-day dialog appears on its own at startup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tx_desc));
        // The shown day goes to the server.
        assertEquals("1", backend.lastRequest("tx/newUserDay").params.get("day"));
        dialog.dismiss();

        // Refreshing on the same day shows no second dialog; on day 3 the banner opens the withdrawal.
        View drawer = activity.findViewById(R.id.content);
        drag(drawer, 100, 200);
        // The pull-down asks for the day a third time.
        TestBackend.await(() -> backend.requests("tx/newUserDay").size() == 3);
        // Its answer (still day 1) must land before day 3's, or it would undo it.
        TestBackend.awaitAnswer("tx/newUserDay");
        // Only the startup dialog has been shown, so a refresh on the same day does not show it
        // again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The backend is moved to day 3 only after that answer has landed, as the comment above
        // requires.
        backend.setNewUserDay("30001", 3);
        drag(drawer, 100, 200);
        TestBackend.await(() -> Api.newUserTxDay == 3);
        assertTrue(pic.isEnabled());
        // Reaching day 3 enables the banner but shows no further dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Not logged in: the login dialog first.
        MainScreens.click(pic);
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        // No screen is started while the user is a guest.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Logging in needs the user's consent, then WeChat (not on this device).
        MainScreens.click(login.findViewById(R.id.tx_login));
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Ticking img_sel gives consent, so the next tap passes the agreement check and reaches
        // the WeChat one.
        login.findViewById(R.id.img_sel).performClick();
        MainScreens.click(login.findViewById(R.id.tx_login));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isShowing());
        login.dismiss();

        // Logging in on the backend directly and setting the token skips the WeChat step.
        Api.token = backend.login("30001", "王小明");
        MainScreens.click(pic);
        // The withdrawal screen is started for a result, which receiveResult then answers.
        Intent tx = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewUserTxActivity.class.getName(), tx.getComponent().getClassName());
        // A withdrawal (result 100) asks for the day again.
        int asked = backend.requests("tx/newUserDay").size();
        shadowOf(activity).receiveResult(tx, 100, null);
        // Exactly one more day request follows the result.
        TestBackend.await(() -> backend.requests("tx/newUserDay").size() == asked + 1);
    }

    @Test
    public void historyRowReopensTheDramaAtTheEpisodeLastWatchedAndAllListsTheWholeHistoryOnTheMinePage() {
        // This user has day 3 on the backend and withdraws through getUserTx before the screen
        // starts; the test waits for either the reply or the failure.
        Api.uid = "30003";
        backend.setNewUserDay("30003", 3);
        String[] withdrawn = new String[1];
        OkHttpManager.getInstance().getUserTx(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                withdrawn[0] = response;
            }

            @Override
            public void onFailure(IOException e) {
                withdrawn[0] = e.toString();
            }
        });
        TestBackend.await(() -> withdrawn[0] != null);
        PreferencesUtil.save_user_uid(RuntimeEnvironment.getApplication(), "30003");
        // Cleared so that the wait below sees the SDK init done by this launch.
        Api.DJSDK_Init = false;
        MainActivity activity = MainScreens.launch();
        // Nothing watched yet: the mine page shows its empty view.
        activity.set_index(1);
        LinearLayout history = activity.findViewById(R.id.lin_history);
        // The empty view appears once the mine page has loaded an empty history.
        TestBackend.await(() -> activity.findViewById(R.id.lin_list_no).getVisibility() == View.VISIBLE);
        assertEquals(0, history.getChildCount());

        // After the withdrawal, the day comes back as 0 from a single tx/newUserDay request, and
        // the header below shows no banner.
        TestBackend.await(() -> Api.DJSDK_Init && Api.newUserTxDay == 0 && backend.requests("tx/newUserDay").size() == 1);
        // Records are made after startup; the last argument is the episode the history reopens, 2
        // and 4, as the play intents show.
        DJXHistory.record(new DJXDrama(101, "归来之夜", "", 40, 2));
        DJXHistory.record(new DJXDrama(103, "长安小掌柜", "", 50, 4));
        activity.set_index(0);
        TestBackend.await(() -> ((LinearLayout) activity.findViewById(R.id.lin_scrolly)).getChildCount() == 2);
        assertEquals(View.VISIBLE, headerView(activity, R.id.lin_head_root).getVisibility());
        assertEquals(View.GONE, headerView(activity, R.id.rel_login_reward).getVisibility());
        // Row 0 is the drama recorded last, vid 103.
        LinearLayout item = (LinearLayout) ((LinearLayout) activity.findViewById(R.id.lin_scrolly)).getChildAt(0);
        assertEquals("长安小掌柜", ((TextView) item.findViewById(R.id.tx_title)).getText().toString());
        assertEquals(activity.getString(R.string.start_index, 4), ((TextView) item.findViewById(R.id.tx_index)).getText().toString());

        MainScreens.click(item);
        // The play screen starts after the video/getOne reply, as the non-JSON case at the end
        // shows, so the test waits for it.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(CSJVideo_Play_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals(103, play.getIntExtra("vId", 0));
        assertEquals(4, play.getIntExtra("index", 0));
        // freeNum 8 and freeEpisodes 2 are not in the history record, so they come from the
        // backend's details for vid 103.
        assertEquals(8, play.getIntExtra("freeNum", 0));
        assertEquals(2, play.getIntExtra("freeEpisodes", 0));

        MainScreens.click(headerView(activity, R.id.tx_all));
        // tx_all switches the pager to page 1, the mine page, whose history lists both dramas
        // newest first.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_viewpage)).getCurrentItem());
        TestBackend.await(() -> history.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.lin_list_no).getVisibility());
        assertEquals("归来之夜", ((TextView) history.getChildAt(1).findViewById(R.id.tx_title)).getText().toString());
        MainScreens.click(history.getChildAt(1).findViewById(R.id.lin_root));
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        play = shadowOf(activity).getNextStartedActivity();
        assertEquals(CSJVideo_Play_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals(101, play.getIntExtra("vId", 0));
        // Row 1 is vid 101, reopened at its recorded episode 2.
        assertEquals(2, play.getIntExtra("index", 0));

        // A detail reply that is not JSON: the tap says so and opens nothing.
        backend.answerRaw("video/getOne", TestBackend.ERROR_PAGE);
        MainScreens.click(history.getChildAt(1).findViewById(R.id.lin_root));
        TestBackend.await(() -> "跳转异常".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for the answer itself ensures nothing can still start after the check below.
        TestBackend.awaitAnswer("video/getOne");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void vipUsersGetNoBannerAndAnEmptyFirstPageShowsTheEmptyView() {
        Api.isVip = "1";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout meua = activity.findViewById(R.id.lin_meua);
        RecyclerView list = activity.findViewById(R.id.mainList);
        TestBackend.await(() -> meua.getChildCount() == 4 && list.getAdapter().getItemCount() > 1);
        // The video query carries isHuaWei "1" in this run.
        assertEquals("1", lastQuery(backend).get("isHuaWei"));
        assertEquals(View.VISIBLE, headerView(activity, R.id.rel_his).getVisibility());
        assertEquals(View.GONE, headerView(activity, R.id.rel_login_reward).getVisibility());
        // The day is never asked for in this run.
        assertTrue(backend.requests("tx/newUserDay").isEmpty());

        // No video of category 3 is on offer here.
        meua.getChildAt(3).findViewById(R.id.tx_view).performClick();
        // Only the header row remains, and the empty view shows.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_null).getVisibility());
        // Returning to tab 0 refills the list and hides the empty view again.
        meua.getChildAt(0).findViewById(R.id.tx_view).performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, activity.findViewById(R.id.lin_null).getVisibility());
    }
}
