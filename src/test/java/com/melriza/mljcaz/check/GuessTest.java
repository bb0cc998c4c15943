/*
 * Robolectric tests for the guessing game against the test backend. Each test runs as user
 * "20002". They cover a round answered correctly, replies that are not JSON, running out of
 * chances, and the guess page in the main screen that shows the count and badges and links to the
 * rules and the game. Earlier rounds are recorded by posting answers straight through
 * OkHttpManager before any screen is built. Dialogs and server state are then checked after
 * waiting on the asynchronous replies.
 */
package com.melriza.mljcaz.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.WelfareTests;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GuessTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // The backend is kept so tests can read its request log and per-user state.
        backend = TestBackend.reset();
        Api.uid = "20002";
        Api.token = "";
        // Runs main-looper work queued up to one second ahead before each test builds a screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Answers the next topics straight through the client, as earlier rounds would have. */
    private void answer(String... answers) {
        // Posts answers[i] for topic i+1 and waits for each reply before sending the next, so the
        // topics are answered in order. answer("狗", "大海") answers topic 1 and then topic 2. A
        // failed post is never counted, so the wait for it would not be met.
        AtomicInteger done = new AtomicInteger();
        for (int i = 0; i < answers.length; i++) {
            OkHttpManager.getInstance().tf_post(String.valueOf(i + 1), answers[i], new OkHttpManager.StringCallback() {
                @Override
                public void onResponse(String response) {
                    done.incrementAndGet();
                }

                @Override
                public void onFailure(IOException e) {
                }
            });
            final int n = i + 1;
            TestBackend.await(() -> done.get() == n);
        }
    }

    private static Dialog shownDialog() {
        // Waits until the latest dialog exists and is showing, then returns it.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void round_rightAnswerShowsTipAndCounts_nextTopicOnKeepOn() {
        Guess_Games_Activity activity = Robolectric.buildActivity(Guess_Games_Activity.class).setup().get();
        TextView sel1 = activity.findViewById(R.id.tx_sel_1);
        ImageView pic = activity.findViewById(R.id.img_pic);
        // Waits until the first topic has loaded both its first option and its picture.
        TestBackend.await(() -> "猫".equals(sel1.getText().toString()) && pic.getDrawable() != null);
        assertNotNull(((BitmapDrawable) pic.getDrawable()).getBitmap());

        sel1.performClick();
        activity.findViewById(R.id.tx_ok).performClick();
        Dialog tip = shownDialog();
        assertEquals("恭喜您，答对啦！", ((TextView) tip.findViewById(R.id.tx_tip)).getText().toString());
        // The backend logged the chosen option, and its state for this user now counts one right
        // guess.
        assertEquals("猫", backend.lastRequest("guess/answer").params.get("answer"));
        assertEquals(1, backend.userState("20002").get("guessRight").getAsInt());
        // After an answer the confirm button is disabled until the next topic.
        assertFalse(activity.findViewById(R.id.tx_ok).isEnabled());

        tip.findViewById(R.id.keep_on).performClick();
        // keep_on loads the next topic, which is recognised by a different first option.
        TestBackend.await(() -> "大海".equals(sel1.getText().toString()));
    }

    @Test
    public void topicAndAnswerRepliesThatAreNotJsonLeaveTheGameAsItWas() {
        Guess_Games_Activity activity = Robolectric.buildActivity(Guess_Games_Activity.class).setup().get();
        TextView sel1 = activity.findViewById(R.id.tx_sel_1);
        TestBackend.await(() -> "猫".equals(sel1.getText().toString()));
        // Only the answer reply is replaced with an error page, so the first topic has already
        // loaded normally.
        backend.answerRaw("guess/answer", TestBackend.ERROR_PAGE);
        sel1.performClick();
        activity.findViewById(R.id.tx_ok).performClick();
        // Waits for the latest popup window to be hidden, then checks that no dialog was shown for
        // the unreadable reply.
        WelfareTests.await(() -> !shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(ShadowDialog.getLatestDialog());

        // A topic reply that is not JSON on refresh keeps the options of the current topic.
        backend.answerRaw("guess/topic", TestBackend.ERROR_PAGE);
        backend.clearLog();
        activity.findViewById(R.id.tx_refresh).performClick();
        TestBackend.awaitAnswer("guess/topic");
        assertEquals("猫", sel1.getText().toString());
    }

    @Test
    public void outOfChances_errorDialog_andNoMoreTopicsOrAnswers() {
        // Two earlier answers are on record before the screen opens, and this test expects them to
        // leave no chance for the third.
        answer("狗", "大海");
        Guess_Games_Activity activity = Robolectric.buildActivity(Guess_Games_Activity.class).setup().get();
        TextView sel2 = activity.findViewById(R.id.tx_sel_2);
        TestBackend.await(() -> "狗".equals(sel2.getText().toString()));
        sel2.performClick();
        activity.findViewById(R.id.tx_ok).performClick();
        Dialog err = shownDialog();
        // The error dialog carries a tx_content view and is closed with tx_no.
        assertNotNull(err.findViewById(R.id.tx_content));
        err.findViewById(R.id.tx_no).performClick();

        // Notes the number of topic requests so far. Refreshing then shows the dialog again
        // without asking the backend for another topic.
        int topics = backend.requests("guess/topic").size();
        activity.findViewById(R.id.tx_refresh).performClick();
        assertEquals(true, shownDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(topics, backend.requests("guess/topic").size());
    }

    @Test
    public void guessPage_countAndBadges_rulesAndGameOpen() {
        // Three recorded answers should show a count of "3", with the second badge selected and
        // the third not.
        answer("猫", "森林", "香蕉");
        MainActivity_Check main = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        main.set_index(2);
        // ReviewScreens.page returns the root view of the given fragment inside the main screen.
        View page = ReviewScreens.page(main, TabFragment_Guess_Check.class);
        TextView times = page.findViewById(R.id.tx_guess_times);
        TestBackend.await(() -> "3".equals(times.getText().toString()));
        assertEquals(R.mipmap.vest_level_sel_2, ReviewScreens.drawableRes(page, R.id.img_badge_2));
        assertEquals(R.mipmap.vest_level_3, ReviewScreens.drawableRes(page, R.id.img_badge_3));

        page.findViewById(R.id.img_rule).performClick();
        Intent rules = shadowOf(main).getNextStartedActivity();
        assertEquals(Guess_Rule_Activity.class.getName(), rules.getComponent().getClassName());
        // The rules screen is built from the started intent, so its back button can be checked to
        // finish it.
        Guess_Rule_Activity rulesScreen = Robolectric.buildActivity(Guess_Rule_Activity.class, rules).setup().get();
        rulesScreen.findViewById(R.id.img_back).performClick();
        assertTrue(rulesScreen.isFinishing());
        page.findViewById(R.id.tx_guess_start).performClick();
        assertEquals(Guess_Games_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
