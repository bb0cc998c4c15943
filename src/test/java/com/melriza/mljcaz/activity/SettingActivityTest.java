/*
 * Robolectric tests for the settings screen, which is reached from the mine page of the main
 * screen, and for the screens it opens. Each test starts from a stored user "10001" named "Ann"
 * and checks the outcome through PreferencesUtil, the static fields of Api, the resource behind an
 * icon, and the result codes of the screens. A screen started for a result is closed by hand. The
 * test takes the request that settings started from settings' shadow and passes the child's result
 * code back through receiveResult, as the system would deliver it.
 */
package com.melriza.mljcaz.activity;

import static com.melriza.mljcaz.activity.AccountFlow.alert;
import static com.melriza.mljcaz.activity.AccountFlow.follow;
import static com.melriza.mljcaz.activity.AccountFlow.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings, teenager mode, log out, account, about, agreements and the login-activity page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Application context from Robolectric, used to read and write preferences and to look up
     * strings for comparison.
     */
    private Application app;

    @Before
    public void setUp() {
        // Resets the shared test backend before anything reads from it, so each test starts from
        // the same server state.
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        // Stores a logged-in user with uid "10001", token "tk" and name "Ann", then reads it
        // straight back, before any screen is built.
        PreferencesUtil.save_user_msg(app, "10001", "tk", "", "Ann");
        PreferencesUtil.get_user_msg(app);
        // Api fields are static and outlive a single test, so these two are cleared here to give
        // every test the same starting values.
        Api.app_isFirstCp = "";
        Api.app_ifSelfCp = "";
    }

    /** Settings, reached from the mine page of the main screen. */
    private Setting_Activity settings() {
        // Index 1 opens the main screen on the mine page. follow gets the clicked view, the
        // activity expected to start the next screen and that screen's class, and returns the new
        // screen.
        MainActivity main = main(1);
        return follow(main.findViewById(R.id.img_setting), main, Setting_Activity.class);
    }

    /**
     * Returns the resource id that the view's drawable was created from, read through its
     * Robolectric shadow, so icons can be compared with R.mipmap ids.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Fills the four one-digit boxes from pwd, one character each. "1234" gives "1", "2", "3",
     * "4"; "12" gives "1", "2", "", "". Characters after the fourth are ignored.
     */
    private static void type(Activity activity, String pwd) {
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(i < pwd.length() ? pwd.substring(i, i + 1) : "");
        }
    }

    /**
     * Presses the positive button of the latest alert, then drains the main looper so work posted
     * by the click finishes before the caller asserts.
     */
    private static void confirm() {
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recommendSwitchFollowsAndFlipsTheStoredValue() {
        // Starts with recommendations stored as off, so one click has a known direction.
        PreferencesUtil.save_user_TJ(app, false);
        Setting_Activity setting = settings();
        ImageView img_post = setting.findViewById(R.id.img_post);
        assertEquals(R.mipmap.sleep_tag_close, icon(img_post));

        // The click flips the stored value from false to true, sets Api.like_recommend and swaps
        // the icon to the selected one.
        img_post.performClick();
        assertTrue(PreferencesUtil.get_user_TJ(app));
        assertTrue(Api.like_recommend);
        assertEquals(R.mipmap.sleep_tag_sel, icon(img_post));
    }

    /** Returns the password screen's result to settings, as the system would. */
    private static void finishInto(Setting_Activity setting, TeenagerPwdSetActivity pwd) {
        // Advances the looper by 500 ms so delayed work on the password screen can run before the
        // test checks that it has finished.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(pwd.isFinishing());
        // Reuses the intent settings started for a result and hands it back with the password
        // screen's result code and no data.
        Intent request = shadowOf(setting).getNextStartedActivityForResult().intent;
        shadowOf(setting).receiveResult(request, shadowOf(pwd).getResultCode(), null);
    }

    @Test
    public void teenagerModeTurnsOnWithANewPasswordAndOffWithTheSameOne() {
        // Teenager mode starts off with no stored password, which sends the first click through
        // the dialog.
        PreferencesUtil.save_user_teenager(app, false);
        PreferencesUtil.save_teenager_pwd(app, "");
        Setting_Activity setting = settings();
        ImageView img_teenager = setting.findViewById(R.id.img_teenager);

        // Off: the dialog first, then the password is set and asked again.
        img_teenager.performClick();
        // The dialog appears only while the mode is off, and its keep_on button opens the password
        // screen.
        AlertDialog dialog = alert();
        TeenagerPwdSetActivity pwd = follow(dialog.findViewById(R.id.keep_on), setting, TeenagerPwdSetActivity.class);
        assertFalse(dialog.isShowing());
        // The confirm button stays disabled until all four boxes hold a digit.
        assertFalse(pwd.findViewById(R.id.tx_pwd).isEnabled());
        type(pwd, "1234");
        assertTrue(pwd.findViewById(R.id.tx_pwd).isEnabled());
        // The first confirm records the entry. A second entry of "1235" differs, so it shows the
        // mismatch toast and stores nothing.
        pwd.findViewById(R.id.tx_pwd).performClick();
        type(pwd, "1235");
        pwd.findViewById(R.id.tx_pwd).performClick();
        assertEquals("前后密码不一致，请再次输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesUtil.get_teenager_pwd(app));
        type(pwd, "1234");
        pwd.findViewById(R.id.tx_pwd).performClick();
        // The repeated entry matches the first, so "1234" is saved as the teenager password.
        assertEquals("1234", PreferencesUtil.get_teenager_pwd(app));
        finishInto(setting, pwd);
        // Result code 99 reports that the mode was turned on, and settings answers it by storing
        // the mode and showing the selected icon.
        assertEquals(99, shadowOf(pwd).getResultCode());
        assertTrue(PreferencesUtil.get_user_teenager(app));
        assertEquals(R.mipmap.sleep_tag_sel, icon(img_teenager));

        // On: straight to the password screen, which asks for the stored password.
        pwd = follow(img_teenager, setting, TeenagerPwdSetActivity.class);
        // When a password is being checked rather than set, the confirm button is hidden and only
        // tx_pwd_cancle acts.
        assertEquals(View.GONE, pwd.findViewById(R.id.tx_pwd).getVisibility());
        // With all four boxes empty, the screen only prompts for a password.
        pwd.findViewById(R.id.tx_pwd_cancle).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(pwd, "4321");
        pwd.findViewById(R.id.tx_pwd_cancle).performClick();
        // A wrong password gives the error toast and keeps the screen open.
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(pwd.isFinishing());
        type(pwd, "1234");
        pwd.findViewById(R.id.tx_pwd_cancle).performClick();
        finishInto(setting, pwd);
        // The stored password closes the screen with result 98, which settings reads as turning
        // the mode off.
        assertEquals(98, shadowOf(pwd).getResultCode());
        assertFalse(PreferencesUtil.get_user_teenager(app));
        assertEquals(R.mipmap.sleep_tag_close, icon(img_teenager));
    }

    @Test
    public void teenagerDialogDeclinedOpensNothing() {
        PreferencesUtil.save_user_teenager(app, false);
        Setting_Activity setting = settings();
        setting.findViewById(R.id.img_teenager).performClick();
        AlertDialog dialog = alert();
        // Declining with tx_no closes the dialog and starts no screen.
        dialog.findViewById(R.id.tx_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void logOutClearsTheStoredUserAndClosesSettings() {
        Setting_Activity setting = settings();
        // Logging out waits for the positive button of a confirmation alert.
        setting.findViewById(R.id.tx_loginout).performClick();
        confirm();
        // The stored uid and the uid and token in Api are all cleared, and settings closes.
        assertEquals("", PreferencesUtil.get_user_uid(app));
        assertEquals("", Api.uid);
        assertEquals("", Api.token);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void accountEndsWith101Or102AndEitherClosesSettings() {
        // The arrays are paired by index: rel_logoff expects result 101 and rel_cancle_user
        // expects 102.
        int[] buttons = {R.id.rel_logoff, R.id.rel_cancle_user};
        int[] results = {101, 102};
        for (int i = 0; i < buttons.length; i++) {
            // The user is saved again on each pass, because the previous pass cleared it.
            PreferencesUtil.save_user_msg(app, "10001", "tk", "", "Ann");
            PreferencesUtil.get_user_msg(app);
            Setting_Activity setting = settings();
            Account_Activity account = follow(setting.findViewById(R.id.rel_account), setting, Account_Activity.class);
            assertEquals("Ann", ((TextView) account.findViewById(R.id.tx_name)).getText().toString());
            // The ID row formats the stored uid into R.string.id_user.
            assertEquals(app.getString(R.string.id_user, "10001"), ((TextView) account.findViewById(R.id.tx_userID)).getText().toString());
            account.findViewById(buttons[i]).performClick();
            confirm();
            assertEquals(results[i], shadowOf(account).getResultCode());
            assertEquals("", PreferencesUtil.get_user_uid(app));
            // Passing either result code back to settings makes settings finish.
            Intent request = shadowOf(setting).getNextStartedActivityForResult().intent;
            shadowOf(setting).receiveResult(request, results[i], null);
            assertTrue(setting.isFinishing());
        }
    }

    @Test
    public void accountLeftByBackKeepsUserAndSettings() {
        Setting_Activity setting = settings();
        Account_Activity account = follow(setting.findViewById(R.id.rel_account), setting, Account_Activity.class);
        // Leaving by the back button sets no result, so settings receives RESULT_CANCELED, stays
        // open and keeps the user.
        account.findViewById(R.id.img_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(account).getResultCode());
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(setting.isFinishing());
        assertEquals("10001", PreferencesUtil.get_user_uid(app));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Setting_Activity setting = settings();
        About_US_Activity about = follow(setting.findViewById(R.id.rel_about_us), setting, About_US_Activity.class);
        assertEquals(app.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tx_name)).getText().toString());
        // The version row formats Api.ver_name into R.string.ver_name.
        assertEquals(app.getString(R.string.ver_name, Api.ver_name), ((TextView) about.findViewById(R.id.tx_ver_name)).getText().toString());
        about.findViewById(R.id.img_back).performClick();
        assertTrue(about.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(about).getResultCode());
    }

    @Test
    public void agreementsShowTheirTexts() {
        Setting_Activity setting = settings();
        // Each agreement row opens WebActivity showing that agreement's string in tx_content. Both
        // are started from the same settings screen.
        WebActivity web = follow(setting.findViewById(R.id.rel_agreement_user), setting, WebActivity.class);
        assertEquals(app.getString(R.string.USER_AGREEMENT), ((TextView) web.findViewById(R.id.tx_content)).getText().toString());
        web = follow(setting.findViewById(R.id.rel_agreement_privacy), setting, WebActivity.class);
        assertEquals(app.getString(R.string.PRIVACY_AGREEMENT), ((TextView) web.findViewById(R.id.tx_content)).getText().toString());
        web.findViewById(R.id.web_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void loginActivityPageOpensFromTheDramaTabHeaderAndCloses() {
        // Index 0 is the drama tab, whose view_rule header opens the login-activity page.
        MainActivity main = main(0);
        LoginAct_Activity page = follow(main.findViewById(R.id.view_rule), main, LoginAct_Activity.class);
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }
}
