/*
 * Robolectric tests of the main screen. Each test resets the backend, sets the Api statics it
 * relies on, builds MainActivity and reads the intents it starts, in order, from the application
 * shadow. With both switches "1", the launch starts a MainActivityFullScream of type 2, and moving
 * to page 3 starts another of type 1. That page then shows the seeded balance and user ID, and its
 * setting, customer and withdrawal entries start their activities. With the switches "0", nothing
 * is started, and closing the movable view keeps it hidden in a freshly built activity too.
 */
package com.melriza.mljcaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melriza.mljcaz.activity.Customer_Service_Activity;
import com.melriza.mljcaz.activity.MainActivityFullScream;
import com.melriza.mljcaz.activity.NewUserTxActivity;
import com.melriza.mljcaz.activity.Setting_Activity;
import com.melriza.mljcaz.http.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // reset() returns the backend to its seed and sets Click_Util's last click back, so no
        // click here falls within 500 ms of one from an earlier test.
        backend = TestBackend.reset();
        // Robolectric keeps these statics between tests in one sandbox, so each field the tests
        // depend on is set here; the switches default to "0" and the first test raises them.
        Api.uid = "20001";
        Api.token = "";
        Api.isVip = "";
        Api.app_isFirstCp = "0";
        Api.app_ifSelfCp = "0";
    }

    private static void click(MainActivity activity, int id) {
        // MainScreens.click moves the clock 600 ms before clicking, so Click_Util does not drop
        // the click.
        MainScreens.click(activity.findViewById(id));
    }

    @Test
    public void opensWithItsInterstitialAndTheMinePageLeadsToSettingsServiceAndWithdrawal() {
        Api.app_isFirstCp = "1";
        Api.app_ifSelfCp = "1";
        // Seeded on the backend so that the balance the activity loads can be matched against
        // "1.50" on both pages.
        backend.setBalance("20001", "1.50");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedActivity pops the queue, so this is the first intent the launch started;
        // page 3 later yields a second one with type 1.
        Intent full = app.getNextStartedActivity();
        assertEquals(MainActivityFullScream.class.getName(), full.getComponent().getClassName());
        assertEquals(2, full.getIntExtra("type", 0));

        TextView money = activity.findViewById(R.id.tx_all_money);
        // The balance arrives asynchronously; await idles the main looper until the text shows it,
        // failing after 20 s.
        TestBackend.await(() -> "1.50".contentEquals(money.getText()));

        activity.set_index(3);
        // Idling runs what the page switch posted, so its interstitial is queued before it is
        // read.
        ShadowLooper.idleMainLooper();
        full = app.getNextStartedActivity();
        assertEquals(MainActivityFullScream.class.getName(), full.getComponent().getClassName());
        assertEquals(1, full.getIntExtra("type", 0));
        assertEquals("1.50", ((TextView) activity.findViewById(R.id.tx_cashNum)).getText().toString());
        assertEquals(activity.getString(R.string.id_user, "20001"), ((TextView) activity.findViewById(R.id.tx_userID)).getText().toString());

        // Each click's intent is popped at once, so the next assertion sees only the following
        // click's activity.
        click(activity, R.id.img_setting);
        assertEquals(Setting_Activity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.lin_customer);
        assertEquals(Customer_Service_Activity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.tv_wx_withdrawal);
        assertEquals(NewUserTxActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheSwitchesOffNoInterstitialOpensAndTheClosedFiguresStayClosed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        activity.set_index(1);
        ShadowLooper.idleMainLooper();
        // With both switches "0" from setUp, switching pages starts nothing.
        assertNull(app.getNextStartedActivity());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.movableview).getVisibility());
        click(activity, R.id.img_close);
        assertEquals(View.GONE, activity.findViewById(R.id.movableview).getVisibility());
        // A second activity in the same sandbox also starts with the view gone, so the close
        // outlives the first activity instance.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.movableview).getVisibility());
    }
}
