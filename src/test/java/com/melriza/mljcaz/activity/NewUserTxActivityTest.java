/*
 * Robolectric tests for NewUserTxActivity, the new-user withdrawal screen, run against the test
 * backend. setUp and tearDown reset the shared Api statics around each test. open sets the user's
 * new-user day on the backend, builds the screen and waits for the three amount options to be
 * bound. Tests tap views through the WelfareTests helpers, then read toasts, dialogs, started
 * intents, backend logs and the stored user state. The cases cover the opening texts and dialogs,
 * a withdrawal reached from MainActivity's drama tab with its result code, the records screen,
 * replies that are not JSON, and a refusal on day 1.
 */
package com.melriza.mljcaz.activity;

import static com.melriza.mljcaz.WelfareTests.await;
import static com.melriza.mljcaz.WelfareTests.click;
import static com.melriza.mljcaz.WelfareTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.WelfareTests;
import com.melriza.mljcaz.http.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewUserTxActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.reset();
        Api.uid = "20001";
        Api.token = "";
        Api.userName = "";
        Api.liveBean = null;
        WelfareTests.setUp();
    }

    @After
    public void tearDown() {
        // Leaves the choreographer unpaused for the tests that follow, whatever the test did to
        // it.
        ShadowChoreographer.setPaused(false);
        Api.token = "";
        Api.userName = "";
    }

    /**
     * Uses an empty intent, so no is_jump or act_id extras reach the screen.
     */
    private NewUserTxActivity open(int day) {
        return open(day, new Intent());
    }

    private NewUserTxActivity open(int day, Intent intent) {
        // The day must be set before the build, because the screen asks for tx/newUserDay while
        // opening (the not-JSON test waits on that request).
        backend.setNewUserDay(Api.uid, day);
        NewUserTxActivity a = Robolectric.buildActivity(NewUserTxActivity.class, intent).setup().get();
        RecyclerView grid = a.findViewById(R.id.recycle_view);
        // Three children means every amount option is bound; the tests index them 0 to 2.
        await(() -> grid.getChildCount() == 3);
        return a;
    }

    private static String text(android.view.View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void opensWithTextsAmountGridTickerAndItsDialogs() {
        // With is_jump set, a reward dialog is the latest dialog after setup. These statics give
        // its amount "+20" and its type label.
        Api.startActivityGold_rewardType = 1;
        Api.startActivityGold_ad_reward = 20;
        NewUserTxActivity a = open(3, new Intent().putExtra("is_jump", true).putExtra("act_id", "5"));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("+20", text(reward.findViewById(R.id.tx_reward_gold)));
        assertEquals("金币", text(reward.findViewById(R.id.tx_reward_type)));
        click(reward.findViewById(R.id.tx_no));
        assertFalse(reward.isShowing());

        assertEquals("立即提现", text(a.findViewById(R.id.img_tx)));
        assertEquals("去绑定", text(a.findViewById(R.id.tx_zfb)));
        // The day the backend holds for this user (3) is copied into the static Api.newUserTxDay.
        assertEquals(3, Api.newUserTxDay);
        RecyclerView grid = a.findViewById(R.id.recycle_view);
        // On day 3 the balance of 0.30 shows as "0.3". The first option is preselected, and its
        // amount is kept as the withdraw button's tag.
        assertEquals("0.3", text(a.findViewById(R.id.tx_num)));
        assertTrue(grid.getChildAt(0).isSelected());
        assertEquals("0.3", a.findViewById(R.id.img_tx).getTag());
        // 1 yuan is more than the balance: selecting it leaves nothing to withdraw.
        click(grid.getChildAt(1));
        // A short idle so the new selection is applied before the selected states are read.
        idle(16);
        assertTrue(grid.getChildAt(1).isSelected());
        assertFalse(grid.getChildAt(0).isSelected());
        click(a.findViewById(R.id.img_tx));
        assertEquals("余额不足，暂不能提现", ShadowToast.getTextOfLatestToast());
        // The refusal is decided on the screen: no request reaches tx/newUser.
        assertNull(backend.lastRequest("tx/newUser"));

        RecyclerView ticker = a.findViewById(R.id.list_view);
        // The ticker rows show masked user names.
        assertEquals("用户13****27", text(ticker.getChildAt(0).findViewById(R.id.tx_name)));

        click(a.findViewById(R.id.lin_current_level));
        Dialog task = ShadowDialog.getLatestDialog();
        assertTrue(task.isShowing());
        click(task.findViewById(R.id.tx_ok));
        assertFalse(task.isShowing());
    }

    @Test
    public void withdrawingFromTheDramaTabTakesTheBalanceAndReloadsTheDay() {
        // A real backend login, so the withdrawal succeeds and the bind line shows the user name
        // (checked below).
        Api.token = backend.login(Api.uid, "tester");
        Api.userName = "tester";
        // A non-member with day 0 makes the drama tab show the new-user banner once the day loads
        // as 3.
        Api.isVip = "";
        Api.app_isFirstCp = "";
        Api.newUserTxDay = 0;
        backend.setNewUserDay(Api.uid, 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner is in the drama list's header, there once the list is laid out.
        await(() -> Api.newUserTxDay == 3 && main.findViewById(R.id.rel_login_reward) != null);
        View banner = main.findViewById(R.id.rel_login_reward);
        assertEquals(View.VISIBLE, banner.getVisibility());
        click(main.findViewById(R.id.img_act_pic));
        // MainActivity starts the screen for a result, which is why receiveResult can hand the
        // code back later.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        NewUserTxActivity a = Robolectric.buildActivity(NewUserTxActivity.class, open).setup().get();
        RecyclerView grid = a.findViewById(R.id.recycle_view);
        await(() -> grid.getChildCount() == 3);
        assertEquals("已绑定账号：tester", text(a.findViewById(R.id.tx_zfb)));

        click(a.findViewById(R.id.img_tx));
        // The withdrawal finishes asynchronously, so the test waits for the success toast.
        await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The whole 0.30 is withdrawn: the screen shows "0" and the backend stores "0.00".
        assertEquals("0", text(a.findViewById(R.id.tx_num)));
        assertEquals("0.00", backend.userState(Api.uid).get("balance").getAsString());
        // After this idle the screen has set result 100 and started TX_Result_Activity, both
        // checked below.
        idle(300);
        assertEquals(100, shadowOf(a).getResultCode());
        // Back on the drama tab, 100 reloads the new-user day: withdrawn, the banner goes.
        shadowOf(main).receiveResult(open, 100, null);
        await(() -> banner.getVisibility() == View.GONE);
        assertEquals(0, Api.newUserTxDay);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TX_Result_Activity.class.getName(), next.getComponent().getClassName());
        // The result screen receives the withdrawn amount in the same short form the grid shows.
        assertEquals("0.3", next.getStringExtra("tx_cash_number"));
        TX_Result_Activity result = Robolectric.buildActivity(TX_Result_Activity.class, next).setup().get();
        assertEquals("0.3", text(result.findViewById(R.id.tv_tx_num)));
        click(result.findViewById(R.id.tx_back));
        assertTrue(result.isFinishing());
    }

    @Test
    public void recordsScreenListsTheUsersWithdrawals() {
        NewUserTxActivity a = open(3);
        click(a.findViewById(R.id.tv_tx_record));
        Intent records = shadowOf(a).getNextStartedActivity();
        // The records screen is opened with index 1.
        assertEquals(1, records.getIntExtra("index", 0));
        // Before any withdrawal the records list is empty and its empty view is shown.
        TX_Record_Activity empty = Robolectric.buildActivity(TX_Record_Activity.class, records).setup().get();
        await(() -> empty.findViewById(R.id.tv_cash_recoed_null).getVisibility() == View.VISIBLE);

        click(a.findViewById(R.id.img_tx));
        await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second records screen, built after the withdrawal from the same intent, fetches again
        // and lists one row. The row is formatted "0.30", with two decimals, unlike "0.3" above.
        TX_Record_Activity r = Robolectric.buildActivity(TX_Record_Activity.class, records).setup().get();
        RecyclerView list = r.findViewById(R.id.recycle_view);
        await(() -> list.getChildCount() == 1);
        assertEquals("0.30", text(list.getChildAt(0).findViewById(R.id.tx_num)));
        assertEquals("新人提现", text(list.getChildAt(0).findViewById(R.id.tx_title)));
        assertEquals(View.GONE, r.findViewById(R.id.tv_cash_recoed_null).getVisibility());
    }

    @Test
    public void repliesThatAreNotJsonLeaveTheScreenUpAndTheProgressClosed() {
        NewUserTxActivity a = open(3);
        // From here on tx/newUser replies with the error page instead of JSON.
        backend.answerRaw("tx/newUser", TestBackend.ERROR_PAGE);
        click(a.findViewById(R.id.img_tx));
        // After the failed parse the progress popup closes and nothing is started.
        await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The day's amounts broken: the screen opens without them.
        backend.answerRaw("tx/newUserDay", TestBackend.ERROR_PAGE);
        // The log is cleared so that awaitAnswer waits for the new screen's own tx/newUserDay
        // reply.
        backend.clearLog();
        NewUserTxActivity b = Robolectric.buildActivity(NewUserTxActivity.class).setup().get();
        TestBackend.awaitAnswer("tx/newUserDay");
        // With the day's reply unreadable, the grid never gets an adapter.
        assertNull(((RecyclerView) b.findViewById(R.id.recycle_view)).getAdapter());
    }

    @Test
    public void aRefusedWithdrawalToastsTheServersMessage() {
        // On day 1 the server refuses, its message is toasted, the balance stays 0.30 and no
        // screen opens.
        NewUserTxActivity a = open(1);
        click(a.findViewById(R.id.img_tx));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("第3天才能提现，当前第1天", ShadowToast.getTextOfLatestToast());
        assertEquals("0.30", backend.userState(Api.uid).get("balance").getAsString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
