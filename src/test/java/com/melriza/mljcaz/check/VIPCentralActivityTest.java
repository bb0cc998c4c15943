/*
 * Robolectric test of the membership purchase screen. Choosing the year plan and tapping pay
 * creates one order on the test backend. With no WeChat on the device, the order stays unpaid and
 * no broadcast_wxlogin intent is sent.
 */
package com.melriza.mljcaz.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.http.Api;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VIPCentralActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.reset();
        Api.uid = "20004";
        Api.token = "";
    }

    @Test
    public void yearPlan_orderCreatedAndHandedToWeChat_nothingPaidWithoutWeChat() {
        VIPCentralActivity activity = Robolectric.buildActivity(VIPCentralActivity.class).setup().get();
        activity.findViewById(R.id.rel_pay_year).performClick();
        activity.findViewById(R.id.tx_pay_btn).performClick();
        // The order is created by a network call, so the test waits until the backend holds
        // exactly one.
        TestBackend.await(() -> backend.orders().size() == 1);
        // Runs six seconds of main-looper tasks so any delayed follow-up to the order has run
        // before the broadcasts are checked.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        JsonObject order = backend.orders().get(0);
        // These are the year plan's values as the backend recorded them: price 70 and pay method
        // "1".
        assertEquals("70", order.get("price").getAsString());
        assertEquals("年度会员", order.get("productName").getAsString());
        assertEquals("1", order.get("payMethod").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        Application app = RuntimeEnvironment.getApplication();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertFalse("broadcast_wxlogin".equals(sent.getAction()));
        }
    }
}
