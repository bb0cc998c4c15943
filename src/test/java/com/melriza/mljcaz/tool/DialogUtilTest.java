/*
 * Robolectric tests that open the app's welfare dialogs and popups on a live MainActivity and
 * check the texts, visibilities and server effects they produce. Each test starts from a freshly
 * reset in-process backend and from cleared static Api fields, then waits for the main screen's
 * first welfare load. Dialogs the helpers do not return are read back through
 * ShadowDialog.getLatestDialog, and popup windows through the shadow window manager. Server-side
 * effects are checked on the backend's request log, user state and ad reports.
 */
package com.melriza.mljcaz.tool;

import static com.melriza.mljcaz.WelfareTests.await;
import static com.melriza.mljcaz.WelfareTests.click;
import static com.melriza.mljcaz.WelfareTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.WelfareTests;
import com.melriza.mljcaz.http.Api;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {
    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The backend is reset before the Api statics are set, so no user or request left by an
        // earlier test survives into this one.
        backend = TestBackend.reset();
        // A fixed uid lets backend.userState(Api.uid) read the same user the app's requests
        // create; the backend makes an unknown uid into a new user with the seed's starting
        // balance and gold.
        Api.uid = "30001";
        Api.isVip = "";
        WelfareTests.setUp();
        Api.liveBean = null;
        Api.newUserTxDay = 0;
        Api.token = "";
        Api.app_isFirstCp = "";
        Api.app_ifSelfCp = "";
        // The main screen reads the user's welfare figures (md-fl1/fl) into Api when it shows.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Later tests read and change Api.liveBean (the level test sets kanJu on it), so setup
        // blocks until the first welfare answer has filled it.
        await(() -> Api.liveBean != null);
    }

    @After
    public void tearDown() {
        // The Choreographer pause flag is Robolectric-wide static state, so it is cleared here to
        // keep it from leaking into the next test.
        ShadowChoreographer.setPaused(false);
        Api.isVip = "";
    }

    /**
     * Throws if the id is missing from the dialog, because findViewById then gives null, or if the
     * view is not a TextView.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The shown popup windows' views that hold the id. */
    private View popupView(int id) {
        // Walks every window the shadow window manager holds and returns the first match outside
        // the activity's own decor view. A matching id in the main layout therefore never counts,
        // and null means no popup currently shows that id.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (View v : views) {
            View found = v.findViewById(id);
            if (found != null && v != activity.getWindow().getDecorView()) return found;
        }
        return null;
    }

    @Test
    public void signingInPaysTheDayMarksItAndCloses() {
        Dialog sign = Dialog_Util.sign_in_dialog(activity);
        ViewGroup day1 = sign.findViewById(R.id.lin_tab_1);
        TextView gold1 = day1.findViewById(R.id.tx_gold_num);
        // A user who has never signed is on day 1 of the week, so this is the first entry of the
        // seed's daily gold list.
        assertEquals("100", gold1.getText().toString());
        assertEquals(activity.getString(R.string.sign_click), text(sign, R.id.tv_sign));
        click(sign.findViewById(R.id.tv_sign));
        // The progress popup is asserted right after the click, while the sign-in request is still
        // in flight.
        assertNotNull(popupView(R.id.tx_name));
        await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getColor(R.color.white), gold1.getCurrentTextColor());
        // The balance is the new user's starting balance plus the day-1 cash the backend adds, and
        // the main screen's total must show the same figure.
        assertEquals("0.31", backend.userState(Api.uid).get("balance").getAsString());
        assertEquals("0.31", ((TextView) activity.findViewById(R.id.tx_all_money)).getText().toString());
        // The dialog and the popup close only after time passes, so the clock is moved forward
        // before their absence is checked.
        idle(800);
        assertFalse(sign.isShowing());
        assertNull(popupView(R.id.tx_name));

        // Signed today: the button says so, and a click only toasts and closes.
        Dialog again = Dialog_Util.sign_in_dialog(activity);
        String signed = activity.getString(R.string.sign_click_ed);
        assertEquals(signed, text(again, R.id.tv_sign));
        click(again.findViewById(R.id.tv_sign));
        assertEquals(signed, ShadowToast.getTextOfLatestToast());
        assertFalse(again.isShowing());
        // Only one qianDao request exists, which proves the second click toasted locally and never
        // called the server.
        assertEquals(1, backend.requests("md-fl1/fl").stream().filter(r -> "qianDao".equals(r.params.get("flType"))).count());
    }

    @Test
    public void aSignInReplyThatIsNotJsonClosesOnlyTheProgress() {
        // The main screen's first load has already finished, so only requests made after this line
        // get the non-JSON body.
        backend.answerRaw("md-fl1/fl", TestBackend.ERROR_PAGE);
        Dialog sign = Dialog_Util.sign_in_dialog(activity);
        click(sign.findViewById(R.id.tv_sign));
        assertNotNull(popupView(R.id.tx_name));
        await(() -> popupView(R.id.tx_name) == null);
        // A parse failure only closes the progress popup; the sign-in dialog stays open for
        // another try.
        assertTrue(sign.isShowing());
    }

    @Test
    public void redPacketAndNoticeDialogsShowTheirTextsAndClose() {
        // destroy_Dialog returns nothing, so the shown dialog is read back as the latest one.
        Dialog_Util.destroy_Dialog(activity, "还差 0.20 元");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("还差 0.20 元", text(d, R.id.tx_need));
        assertEquals("开红包", text(d, R.id.tv_open_d_red2));
        click(d.findViewById(R.id.tx_ok));
        assertFalse(d.isShowing());

        Dialog_Util.destroy_Dialog_100(activity);
        d = ShadowDialog.getLatestDialog();
        assertEquals("今日红包已领完，明天再来", text(d, R.id.tv_tip_txt));
        click(d.findViewById(R.id.img_cancle));
        assertFalse(d.isShowing());

        Dialog_Util.show_customerDialog(activity);
        d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.img_cancle).getVisibility());
        click(d.findViewById(R.id.tx_ok));
        assertFalse(d.isShowing());

        d = Dialog_Util.redPake_New_Dialog(activity, "0.30", "12000");
        assertEquals("0.30", text(d, R.id.tx_add));
        // The gold amount is shortened in ten-thousands: 12000 / 10000 = 1.2, shown as "1.2w".
        assertEquals("1.2w", text(d, R.id.tx_add_gold));
        assertEquals("恭喜获得红包", text(d, R.id.tv_obtain_d_red));
        click(d.findViewById(R.id.rel_add));
        assertFalse(d.isShowing());

        // The first-visit red packet: open it, then take it.
        d = Dialog_Util.userFirst_RedPake_Dialog(activity);
        assertEquals("看视频领金币", text(d, R.id.tx_gold));
        assertEquals(View.GONE, d.findViewById(R.id.rel_add).getVisibility());
        // Opening the packet hides the top and pointer areas and reveals the take area, which
        // starts hidden.
        click(d.findViewById(R.id.img_open_poin));
        assertEquals(View.GONE, d.findViewById(R.id.rel_top).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.rel_poin).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rel_add).getVisibility());
        click(d.findViewById(R.id.img_pake_get));
        assertFalse(d.isShowing());
    }

    @Test
    public void levelDialogShowsTheNextLevelsProgress() {
        // A new user is at level 1, so the dialog shows progress toward level 2: 4 watched videos
        // against that level's target of 10.
        Api.liveBean.kanJu = 4;
        Dialog_Util.show_task(activity);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.tx_level_num, 2), text(d, R.id.tx_level_up));
        assertEquals("4", text(d, R.id.tx_video_do));
        assertEquals("/10", text(d, R.id.tx_video_all));
        SeekBar videos = d.findViewById(R.id.seekbar_videos);
        assertEquals(10, videos.getMax());
        assertEquals(4, videos.getProgress());
        assertEquals("看广告次数", text(d, R.id.tx_ad_times));
        click(d.findViewById(R.id.img_cancle));
        assertFalse(d.isShowing());
    }

    @Test
    public void adCountDialogShowsWatchedAdsAndRunsTheCallback() {
        boolean[] shown = {false};
        // The first int is the total and the second the number still to watch, so 5 - 2 = 3 are
        // counted as watched, giving "3/5" and a progress of 3.
        RewardDialogUtil.showAdCount(activity, 5, 2, "0.30", () -> shown[0] = true);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("再看2个视频即可提现", text(d, R.id.tx_tx_ad));
        assertEquals("3/5", text(d, R.id.tx_progress));
        assertEquals(3, ((SeekBar) d.findViewById(R.id.seekbar_videos)).getProgress());
        // This label comes from another module's resources, hence the other R class.
        assertEquals(activity.getString(com.melriza.bfkl.R.string.welfare_ad_watch), text(d, R.id.tx_ad));
        click(d.findViewById(R.id.tx_ad));
        assertTrue(shown[0]);
        assertFalse(d.isShowing());
    }

    @Test
    public void dramaTabShowsTheLoginRewardOfTheDay() {
        // A new user (day 1): the main screen's drama tab shows the reward for logging in tomorrow.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tx_desc) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("明日登录，累计获得更多现金奖励", text(d, R.id.tx_desc));
        click(d.findViewById(R.id.img_close));
        assertFalse(d.isShowing());

        // Day 2 moves the user's creation date back one day, so the backend's new-user day becomes
        // 1 + 1 = 2.
        backend.setNewUserDay(Api.uid, 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The old dialog stays the latest until the new activity shows its own, so the wait also
        // requires a different dialog.
        await(() -> Api.newUserTxDay == 2 && ShadowDialog.getLatestDialog() != d);
        assertEquals("明天可提现", text(ShadowDialog.getLatestDialog(), R.id.tx_desc));
    }

    @Test
    public void rewardAndAdOffersShowTheirAmountsAndPlayTheAd() {
        // The welfare request count is taken beforehand so that the later wait can detect the one
        // refresh the reward dialog sends.
        int reads = backend.requests("md-fl1/fl").size();
        RewardDialogUtil.showReward_dialog(activity, 2, 30, true, "1");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("+30", text(d, R.id.tx_reward_gold));
        assertEquals("现金红包", text(d, R.id.tx_reward_type));
        await(() -> backend.requests("md-fl1/fl").size() == reads + 1);
        // The rewarded ad plays, is reported with the activity id, and its reward flies up.
        click(d.findViewById(R.id.tx_ad));
        // The activity id passed to the dialog is kept in Api, and the backend receives it with
        // the ad report as its remark.
        assertEquals("1", Api.activity_id);
        assertFalse(d.isShowing());
        // Activity 1's reward in the seed is 1 yuan of cash: credited, shown, and the balance rises.
        await(() -> popupView(R.id.tx_num_gold) != null);
        assertEquals("+1元", ((TextView) popupView(R.id.tx_num_gold)).getText().toString());
        assertNotNull(popupView(R.id.img_gold_m).getAnimation());
        await(() -> "1.30".contentEquals(((TextView) activity.findViewById(R.id.tx_all_money)).getText()));
        await(() -> backend.adReports().size() == 1);
        assertEquals("1", backend.adReports().get(0).get("remark"));

        RewardDialogUtil.showAD_dialog(activity, "100", "0.50", "8");
        d = ShadowDialog.getLatestDialog();
        assertEquals("100", text(d, R.id.tx_reward_gold));
        assertEquals("0.50", text(d, R.id.tx_reward_cash));
        click(d.findViewById(R.id.tx_no));
        assertFalse(d.isShowing());

        // A VIP user gets no ad button; tearDown clears the flag again.
        Api.isVip = "1";
        RewardDialogUtil.openVip_AD_dialog(activity, "0.50");
        d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.tx_ad).getVisibility());
        assertEquals("0.50", text(d, R.id.tx_reward_gold));
    }
}
