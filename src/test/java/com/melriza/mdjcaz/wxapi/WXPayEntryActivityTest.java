/*
 * Starts each pay result screen through Robolectric with an intent shaped like WeChat's pay
 * callback, then reads the last broadcast the application sent. The tests build the activity with
 * setup and idle the main looper so that posted work has run before the assertions. A successful
 * payment is expected to be rebroadcast as broadcast_wxlogin with type 103 and pay type 101,
 * addressed to the app's own package, and the screen closes. A user cancel gives pay type 102 and
 * also closes the screen, while an auth denial leaves it open until back is pressed.
 */
package com.melriza.mdjcaz.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The three pay result screens (one per package name the app has shipped under) behave alike. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * The two loop tests run every assertion against each class listed here; the last test uses
     * only the first one.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(WXPayEntryActivity.class,
            com.melriza.mdjcaz.mdl.tt1.wxapi.WXPayEntryActivity.class, com.melriza.jcpdj.wxapi.WXPayEntryActivity.class);

    /** The intent WeChat starts the screen with after a payment, signed the way the SDK checks. */
    private static Intent payResult(Class<? extends Activity> screen, int errCode) {
        // The PayResp is flattened into the bundle with toBundle, so the screen's SDK handler can
        // rebuild it from the extras. prepayId is an arbitrary value.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx123";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The app id, the SDK version and the sender package in these extras are the same three
        // values passed to the checksum two lines down, so they have to change together.
        String content = "weixin://sendresp?appid=wx_standin_app";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", 0x28000000);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", a.a(content, 0x28000000, "com.tencent.mm"));
        return intent;
    }

    /**
     * Robolectric records each broadcast sent through the application. The newest one is the
     * screen's reply because every test reads it right after the screen handles its intent. The
     * method returns null when nothing was sent.
     */
    private static Intent lastBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void payResult_broadcastAsType103_thenCloses() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen, payResult(screen, BaseResp.ErrCode.ERR_OK)).setup().get();
            // Idling runs whatever the screen posted to the main looper before the broadcast list
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent sent = lastBroadcast();
            assertEquals("broadcast_wxlogin", sent.getAction());
            assertEquals(103, sent.getIntExtra("broadcast_type", 0));
            assertEquals(101, sent.getIntExtra("SERVER_PAY_TYPE", 0));
            // The package check shows the broadcast was limited to this app rather than sent to
            // every receiver.
            assertEquals(activity.getPackageName(), sent.getPackage());
            // isFinishing turns true once finish has been called, which is how the test sees the
            // screen close. The class name is the failure message, so it shows which screen
            // failed.
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }

    @Test
    public void backButton_closesTheScreen() {
        for (Class<? extends Activity> screen : SCREENS) {
            // ERR_AUTH_DENIED is used because that code leaves the screen open, as the last test
            // shows, so the back button is what must close it.
            Activity activity = Robolectric.buildActivity(screen, payResult(screen, BaseResp.ErrCode.ERR_AUTH_DENIED)).setup().get();
            // The same back_btn id from com.melriza.bfkl's R class is looked up in all three
            // screens.
            activity.findViewById(com.melriza.bfkl.R.id.back_btn).performClick();
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }

    @Test
    public void cancelIsAFailure_otherCodesStayOpen() {
        // The controller is kept, not just the activity, so that a second result can be delivered
        // to the same running instance.
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, payResult(WXPayEntryActivity.class, BaseResp.ErrCode.ERR_AUTH_DENIED)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());

        // newIntent hands a second callback to the activity that is already open; the cancel has
        // to be handled on that path and not only in onCreate.
        controller.newIntent(payResult(WXPayEntryActivity.class, BaseResp.ErrCode.ERR_USER_CANCEL));
        shadowOf(Looper.getMainLooper()).idle();
        // A cancel reports pay type 102, where a success reports 101, and the screen still closes.
        assertEquals(102, lastBroadcast().getIntExtra("SERVER_PAY_TYPE", 0));
        assertTrue(controller.get().isFinishing());
    }
}
