/*
 * Runs the app's start path in Robolectric against the BackendServer that TestBackend resets
 * before each test, checking both what the user sees and what the server receives. setUp puts back
 * the static fields in Api, Constants and My_Application, because statics outlive a single test;
 * tearDown turns off the ad SDK no-fill flags. A test launches WelcomeActivity with the launcher
 * intent and drives the looper with run until a condition holds. Robolectric only records the
 * intents the app starts, so the tests build the next activity themselves. The assertions read the
 * server's request log, points, ad reports and user state, along with preferences and static
 * fields.
 */
package com.melriza.mljcaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.melriza.bfkl.R;
import com.melriza.mljcaz.activity.AD_Show_Activity;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.check.MainActivity_Check;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.PrivacyAgreementDialog;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OKHttpUpdateHttpService;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.RewardDialogUtil;
import com.xuexiang.xupdate.XUpdate;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The app from its launcher Intent, consent, uid, switches, splash, hot start, crash handler, SDKs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private BackendServer backend;
    private Application app;

    /**
     * The placement ids set here are the values later tests expect to find in requests.
     * Api.startTime 30 pairs with the 31 000 ms shift in hotStart. isOpen "1" and open_ad_double
     * "0" start each test with the splash on and no double splash.
     */
    @Before
    public void setUp() {
        backend = TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        Api.uid = "";
        Api.token = "";
        Api.oaid = "";
        Api.androidId = "";
        Api.isVip = "";
        Api.ver_type = 0;
        Api.startTime = 30;
        Api.open_ad_double = "0";
        Api.DJSDK_Init = false;
        Constants.isOpen = "1";
        Constants.splashplacements = "placement_splash";
        Constants.ATInterstitial = "placement_interstitial";
        Constants.reward_ad_id = "placement_reward";
        My_Application.go_login = false;
        My_Application.activityCount = 0;
        My_Application.isForeground = true;
        My_Application.out_app_time = 0;
    }

    /**
     * The no-fill switches are static on the ad classes, so a test that sets them would leave
     * later tests without ads.
     */
    @After
    public void tearDown() {
        ATSplashAd.setNoFill(false);
        ATRewardVideoAd.setNoFill(false);
    }

    /** Idles the main looper, moving its clock on, until done (the splash waits 600 ms and 1 s). */
    private static void run(BooleanSupplier done) {
        // The 8 s limit is wall time. Each turn moves the looper's clock on by 100 ms and then
        // sleeps 5 ms, so replies from the server threads can be posted. For example, a 1 s wait
        // in the app passes in about ten turns.
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            TestBackend.sleep(5);
        }
    }

    /**
     * The assertion keeps the manifest's launcher pointing at WelcomeActivity. setup runs create,
     * start and resume, as a tap on the icon would.
     */
    private WelcomeActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    private Intent nextScreen() {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign to a local variable.
        Intent[] next = new Intent[1];
        run(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Writes the two preferences an earlier run would leave behind, so the launch skips the
     * privacy dialog. The uid test shows that a saved uid also skips the uid lookup.
     */
    private void consented(String uid) {
        PreferencesUtil.setPrivacyAgreementAccepted(app, true);
        PreferencesUtil.save_user_uid(app, uid);
    }

    /**
     * The advType of each ad report, in the order backend.adReports returns them.
     */
    private List<String> adTypes() {
        List<String> types = new ArrayList<>();
        for (Map<String, String> r : backend.adReports()) {
            types.add(r.get("advType"));
        }
        return types;
    }

    /**
     * The first point whose pointType matches, or null when none was sent.
     */
    private Map<String, String> point(String type) {
        for (Map<String, String> p : backend.points()) {
            if (type.equals(p.get("pointType"))) {
                return p;
            }
        }
        return null;
    }

    private boolean pointSent(String type) {
        return point(type) != null;
    }

    /**
     * Waits until the newest dialog is the privacy one, since the splash may show it only after
     * its own start work.
     */
    private PrivacyAgreementDialog privacyDialog() {
        run(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog);
        return (PrivacyAgreementDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRun_agree_savesConsent_getsUidByDeviceIds_showsSplash_opensMain() {
        launch();
        privacyDialog().findViewById(R.id.agree_button).performClick();

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(PreferencesUtil.isPrivacyAgreementAccepted(app));
        BackendServer.Request uidRequest = backend.lastRequest("ttXinxi/azGetUid");
        // On a first run the uid is looked up with azGetUid, and the request carries the oaid the
        // app stored in Api.oaid.
        assertEquals(Api.oaid, uidRequest.params.get("oaid"));
        assertFalse(Api.uid.isEmpty());
        assertEquals(Api.uid, PreferencesUtil.get_user_uid(app));
        run(() -> pointSent("app_open"));
        // Only one ad report is expected: the cold-start splash.
        assertEquals(List.of("open"), adTypes());
    }

    /**
     * Red packets are picked out by their open button's id. getShownDialogs keeps each dialog ever
     * shown, so the size counts how many were shown, not how many are still open.
     */
    private List<Dialog> redPacketsShown() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.img_open_poin) != null) shown.add(dialog);
        }
        return shown;
    }

    @Test
    public void mainScreen_opensTheDramaBoundAtInstallOnce_andShowsTheNewUsersRedPacketOnce_whoseVideoCreditsGold() {
        // The device's ANDROID_ID is fixed so that the server can match this device to drama 102,
        // as an install from its link would.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "bound-device");
        backend.bindVideo("bound-device", 102);
        launch();
        privacyDialog().findViewById(R.id.agree_button).performClick();
        // The intent from nextScreen is built into a real MainActivity so that its own start
        // requests run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen()).setup().get();
        assertEquals(1, redPacketsShown().size());
        Intent drama = nextScreen();
        assertEquals(CSJVideo_Play_Activity.class.getName(), drama.getComponent().getClassName());
        assertEquals(102, drama.getIntExtra("vId", 0));
        assertEquals(1, drama.getIntExtra("index", 0));
        assertEquals(6, drama.getIntExtra("freeNum", 0));
        assertEquals(3, drama.getIntExtra("freeEpisodes", 0));

        // A tap on the open button's word opens the packet; "去观看" plays the rewarded video,
        // whose reward is claimed, shown and counted in the main screen's gold.
        TextView shownGold = main.findViewById(R.id.tx_all_gold);
        run(() -> "0".contentEquals(shownGold.getText()));
        Dialog packet = redPacketsShown().get(0);
        View open = packet.findViewById(R.id.img_open_poin);
        // Waits for layout; before it the button has no size and its centre could not be computed.
        run(() -> open.getWidth() > 0);
        int[] at = new int[2];
        open.getLocationInWindow(at);
        // A down and an up event are sent through the dialog's decor view at the button's centre,
        // so they take a finger's path. For example, a 100×40 button at (130, 300) is tapped at
        // (180, 320).
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            packet.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, at[0] + open.getWidth() / 2f, at[1] + open.getHeight() / 2f, 0));
        }
        run(() -> packet.findViewById(R.id.rel_add).getVisibility() == View.VISIBLE);
        packet.findViewById(R.id.img_pake_get).performClick();
        run(() -> shadowOf(app).getLatestPopupWindow() != null);
        TextView gold = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tx_num_gold);
        // reward_gold_add is a format string from the app's string table, filled with 60 the way
        // the app fills it.
        assertEquals(String.format(Api.getStringJson().get("reward_gold_add"), 60), gold.getText().toString());
        assertTrue(adTypes().contains("jlsp"));
        assertEquals("placement_reward", backend.lastRequest("activity/startActivityGold").params.get("adId"));
        // The main screen's gold goes from 0 to 60 once the claim is answered.
        run(() -> "60".contentEquals(shownGold.getText()));

        // The next start: the drama was opened and the user is no longer new.
        launch();
        MainActivity second = Robolectric.buildActivity(MainActivity.class, nextScreen()).setup().get();
        RecyclerView list = second.findViewById(R.id.mainList);
        // Half a second of answers, many more of the main screen's clock: it opens nothing.
        long settled = System.currentTimeMillis() + 500;
        // The wait lasts at least 500 ms of wall time and until the list holds more than one row,
        // so the screen's replies have arrived before the test checks that nothing was started.
        run(() -> System.currentTimeMillis() > settled && list.getAdapter().getItemCount() > 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Still one, because the packet counted is the one shown on the first start.
        assertEquals(1, redPacketsShown().size());
    }

    @Test
    public void firstRun_disagree_closes_withNoIdOrSdkCode() {
        WelcomeActivity welcome = launch();
        privacyDialog().findViewById(R.id.disagree_button).performClick();
        // Two seconds of looper time cover the splash's waits, so anything started after a consent
        // would already be recorded.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertTrue(welcome.isFinishing());
        assertFalse(PreferencesUtil.isPrivacyAgreementAccepted(app));
        assertEquals("", Api.oaid);
        // After a refusal there is no uid request, no point and no next screen.
        assertTrue(backend.requests("ttXinxi/azGetUid").isEmpty());
        assertTrue(backend.points().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void uid_offlineFirstRunOpensMain_laterRunGetsOneByOaid_thenReusesIt() {
        String http = Api.http;
        // Nothing listens on port 1 of this machine, so every request fails and the first run has
        // to go on without a uid or switches.
        Api.http = "http://127.0.0.1:1/";
        launch();
        privacyDialog().findViewById(R.id.agree_button).performClick();
        // Both the uid and the switch request are refused: the app goes on without them.
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("", PreferencesUtil.get_user_uid(app));
        // Restored before the second launch, which has to reach the real server.
        Api.http = http;

        launch();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // With consent saved but no uid, the lookup goes through oaidGetUid instead of azGetUid.
        assertEquals(Api.oaid, backend.lastRequest("ttXinxi/oaidGetUid").params.get("oaid"));
        String uid = PreferencesUtil.get_user_uid(app);
        assertFalse(uid.isEmpty());
        assertEquals(uid, Api.uid);

        // The log is cleared and Api.uid emptied, so the preference is the only place the uid is
        // kept for the third launch.
        backend.clearLog();
        Api.uid = "";
        launch();
        run(() -> backend.lastRequest("appManage/switch") != null);
        // The privacy dialog from the first launch is the only dialog shown in the whole test.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(backend.requests("ttXinxi/oaidGetUid").isEmpty());
        assertTrue(backend.requests("ttXinxi/azGetUid").isEmpty());
        assertEquals(uid, backend.lastRequest("appManage/switch").params.get("uid"));
    }

    @Test
    public void brokenUidSwitchAndEntranceReplies_stillLeadToTheMainScreen() {
        // The uid lookup gets a broken body instead of JSON, yet the first run still has to reach
        // the main screen and ask for the switches.
        backend.answerRaw("ttXinxi/azGetUid", TestBackend.ERROR_PAGE);
        launch();
        privacyDialog().findViewById(R.id.agree_button).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertNotNull(backend.lastRequest("appManage/switch"));

        // A later start with no uid yet: the device-id lookup refuses, the entrances are an error page.
        backend.answerRaw("ttXinxi/oaidGetUid", "{\"code\":500,\"message\":\"busy\"}");
        backend.answerRaw("activity/entrances", TestBackend.ERROR_PAGE);
        launch();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Waits until the broken entrances reply has been delivered, so that the app handles it
        // while the test is still running.
        TestBackend.awaitAnswer("activity/entrances");

        consented("10001");
        // Each broken switch reply, first an error page and then a busy code, is tried on its own
        // launch with a saved uid.
        for (String broken : new String[] {TestBackend.ERROR_PAGE, "{\"code\":500,\"message\":\"busy\"}"}) {
            backend.answerRaw("appManage/switch", broken);
            launch();
            assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        }
    }

    @Test
    public void reviewSwitch_opensCheckScreenWithoutAds_andOnlyNonEmptySwitchesApply() {
        consented("10001");
        // isDebug "1" selects the review screen. openAdv replaces the splash placement, while the
        // empty cpAdv must leave the interstitial placement from setUp as it was.
        backend.setSwitch("isDebug", "1");
        backend.setSwitch("openAdv", "placement_splash_2");
        backend.setSwitch("cpAdv", "");
        launch();

        assertEquals(MainActivity_Check.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(1, Api.ver_type);
        assertEquals("placement_splash_2", Constants.splashplacements);
        assertEquals("placement_interstitial", Constants.ATInterstitial);
        run(() -> pointSent("app_open"));
        // The review screen reports no ad and never reaches the csj init point.
        assertTrue(backend.adReports().isEmpty());
        assertFalse(pointSent("csj_init_success"));
    }

    @Test
    public void splash_doubleOpen_showsTwice_thenLeaves() {
        consented("10001");
        backend.setSwitch("doubleOpen", "1");
        launch();

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Two reports, the normal splash and the second one.
        run(() -> adTypes().size() == 2);
        assertTrue(adTypes().containsAll(List.of("open", "double_open")));
        // The double splash flag is back to "0" once both splash ads have run.
        assertEquals("0", Api.open_ad_double);
    }

    @Test
    public void splash_noFill_leavesWithoutReport() {
        consented("10001");
        ATSplashAd.setNoFill(true);
        launch();

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        run(() -> pointSent("app_open"));
        // Without a fill there is no ad report, but the app_open point is still sent.
        assertTrue(backend.adReports().isEmpty());
    }

    @Test
    public void hotStart_longAbsenceShowsSplashAd_shortOneNothing() {
        consented("10001");
        Api.uid = "10001";
        // The main screen is built directly, and its start intents are cleared so that only
        // intents from the returns below are seen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();

        main.pause().stop();
        // A return right after leaving is too short for the hot start splash, so nothing is
        // started.
        main.restart().resume();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        main.pause().stop();
        // Moving the leave time back 31 s pushes the absence past the 30 set for Api.startTime in
        // setUp.
        My_Application.out_app_time -= 31_000;
        main.restart().resume();
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(AD_Show_Activity.class.getName(), ad.getComponent().getClassName());
        // The splash screen is built here, and the test waits for it to finish on its own.
        Activity adScreen = Robolectric.buildActivity(AD_Show_Activity.class, ad).setup().get();
        run(adScreen::isFinishing);
        run(() -> adTypes().contains("open_hot"));
    }

    @Test
    public void crashOnMainThread_isReported_andMainReopens() {
        consented("10001");
        Api.uid = "10001";
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();

        // The handler the app installed is called as the runtime would call it for an uncaught
        // exception on the main thread.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("boom"));

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        run(() -> pointSent("app_exception"));
        // The report's serchDesp carries the exception's text, class name included.
        assertTrue(point("app_exception").get("serchDesp").contains("IllegalStateException: boom"));
    }

    @Test
    public void sdkStart_withSplashSwitchedOff_reportsCsjPoints_registersWechat_configuresUpdate() throws Exception {
        // WeChat's package is installed in the shadow package manager with the signature the SDK
        // holds in WXApiImplComm, read by reflection, so the SDK treats WeChat as present and
        // sends its registration.
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.signatures = new Signature[]{new Signature((String) sign.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        consented("10001");
        // isOpen "0" turns off the splash, so no ad report is expected even though the SDKs start.
        backend.setSwitch("isOpen", "0");
        launch();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());

        run(() -> pointSent("csj_init_success") && pointSent("csj_video_init_success") && pointSent("app_open"));
        assertTrue(backend.adReports().isEmpty());
        assertTrue(Api.DJSDK_Init);
        boolean registered = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // Registration shows up as the SDK's broadcast with this action.
            registered |= "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction());
        }
        assertTrue(registered);
        // httpService is read by reflection to check that XUpdate was configured with the app's
        // OkHttp service.
        Field http = XUpdate.class.getDeclaredField("httpService");
        http.setAccessible(true);
        assertTrue(http.get(XUpdate.get()) instanceof OKHttpUpdateHttpService);
    }

    @Test
    public void rewardedAd_fromRewardDialog_isReportedWithActivityId_andShowsTheRewardCredited() {
        consented("10001");
        // These statics choose the reward path the claim follows; setUp does not reset them.
        Api.startActivityGold_rewardType = 2;
        Api.startActivityGold_ad_reward = 0;
        launch();
        Activity main = Robolectric.buildActivity(MainActivity.class, nextScreen()).setup().get();
        TextView shownGold = main.findViewById(R.id.tx_all_gold);
        run(() -> "0".contentEquals(shownGold.getText()));
        // The last argument is the activity id, 7, which has to reach both the claim request and
        // the ad report.
        RewardDialogUtil.showAD_dialog(main, "100", "0.5", "7");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The drama tab may show its new-user dialog meanwhile: take the ad offer's dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tx_ad) != null) {
                // Every shown dialog that has an ad offer button gets a click on it.
                dialog.findViewById(R.id.tx_ad).performClick();
            }
        }

        run(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tx_num_gold) != null);
        TextView gold = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tx_num_gold);
        // Activity 7 has no reward of its own in the seed: the default, 60 gold, is credited.
        assertEquals(String.format(Api.getStringJson().get("reward_gold_add"), 60), gold.getText().toString());
        // The server credits the same 60 gold that the popup shows.
        assertEquals(60, backend.userState("10001").get("gold").getAsInt());
        Map<String, String> claim = backend.lastRequest("activity/startActivityGold").params;
        assertEquals("7", claim.get("activityId"));
        assertEquals("placement_reward", claim.get("adId"));
        run(() -> "60".contentEquals(shownGold.getText()));
        run(() -> adTypes().contains("jlsp"));
        // The remark of the jlsp report carries the activity id.
        assertEquals("7", backend.adReports().get(adTypes().indexOf("jlsp")).get("remark"));
        // The server counts one ad watch for the user.
        assertEquals(1, backend.userState("10001").get("kanGg").getAsInt());
    }

    @Test
    public void rewardedAd_noFill_tellsTheUser() {
        // No consent and no uid: the ad code is called directly on a bare main screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ATRewardVideoAd.setNoFill(true);
        Constants.reward_ad_id = "placement_reward_2";
        AD_Ecpm_Util.getInstance().show_ad(main);
        ShadowLooper.idleMainLooper();

        // A failed rewarded ad shows the reward_ad_fail toast and sends no ad report.
        assertEquals(main.getString(R.string.reward_ad_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.adReports().isEmpty());
    }
}
