/*
 * Robolectric tests for the mine page of the main screen and the screens it links to: my likes,
 * settings, requests, about, customer service and the web agreements. Likes are recorded for user
 * "20003" through OkHttpManager before any screen is built, so counts and lists have known
 * contents. The helper next takes each started intent in turn and builds that screen, so every
 * link is also checked to open without failing.
 */
package com.melriza.mljcaz.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.activity.VestVideoPlayActivity;
import com.melriza.mljcaz.activity.WebActivity;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.entity.FindListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        // Resets the backend. Api.like_recommend starts as true, so one switch click is expected
        // to turn it off.
        TestBackend.reset();
        Api.uid = "20003";
        Api.token = "";
        Api.like_recommend = true;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Sends every like at once and waits until each has replied. Failures are not counted, so they
     * would keep the wait open.
     */
    private static void like(int... vids) {
        AtomicInteger done = new AtomicInteger();
        for (int vid : vids) {
            OkHttpManager.getInstance().addLike(vid, new OkHttpManager.StringCallback() {
                @Override
                public void onResponse(String response) {
                    done.incrementAndGet();
                }

                @Override
                public void onFailure(IOException e) {
                }
            });
        }
        TestBackend.await(() -> done.get() == vids.length);
    }

    /** The class of the screen the activity started, after building that screen from its intent. */
    private static String next(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(type, intent).setup();
        return type.getName();
    }

    @Test
    public void minePage_countsAndLinks() throws Exception {
        // Two likes should show "2" on the mine page, with no guesses and the ID line built from
        // the uid.
        like(301, 302);
        MainActivity_Check main = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        main.set_index(3);
        View page = ReviewScreens.page(main, TabFragment_Mine_Check.class);
        TextView likes = page.findViewById(R.id.tx_like_num);
        TestBackend.await(() -> "2".equals(likes.getText().toString()));
        assertEquals("0", ((TextView) page.findViewById(R.id.tx_guess_times)).getText().toString());
        assertEquals("ID：20003", ((TextView) page.findViewById(R.id.tx_id)).getText().toString());

        // The recommend switch on this page clears Api.like_recommend and shows the closed icon.
        page.findViewById(R.id.img_post).performClick();
        assertFalse(Api.like_recommend);
        assertEquals(R.mipmap.sleep_tag_close, ReviewScreens.drawableRes(page, R.id.img_post));

        // Each link is checked in turn, and next consumes its intent so the following click is
        // read fresh.
        page.findViewById(R.id.rel_request_like).performClick();
        assertEquals(MyLikeActivity.class.getName(), next(main));
        page.findViewById(R.id.img_setting).performClick();
        assertEquals(SettingVestActivity.class.getName(), next(main));
        page.findViewById(R.id.rel_request_post).performClick();
        assertEquals(Request_VestActivity.class.getName(), next(main));
        page.findViewById(R.id.rel_aboutUs).performClick();
        assertEquals(About_US_VestActivity.class.getName(), next(main));
        page.findViewById(R.id.rel_request_customer).performClick();
        assertEquals(Customer_Check_Activity.class.getName(), next(main));
        page.findViewById(R.id.rel_privacypolicy).performClick();
        // peek reads the privacy intent without consuming it, so next can still build it. Type 2
        // selects the privacy text.
        assertEquals(2, shadowOf(main).peekNextStartedActivity().getIntExtra("type", 0));
        assertEquals(WebActivity.class.getName(), next(main));
    }

    @Test
    public void userAgreementRows_openTheAgreement() {
        MainActivity_Check main = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        RecyclerView picks = main.findViewById(R.id.recycle_view);
        // Waits for the pick list to fill before switching to the mine page.
        TestBackend.await(() -> picks.getChildCount() > 0);
        main.set_index(3);
        ReviewScreens.page(main, TabFragment_Mine_Check.class).findViewById(R.id.user_agreement).performClick();
        SettingVestActivity settings = Robolectric.buildActivity(SettingVestActivity.class).setup().get();
        settings.findViewById(R.id.user_agreement).performClick();
        // Both agreement rows, on the mine page and in settings, start WebActivity with type 1.
        for (Activity activity : new Activity[]{main, settings}) {
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(1, web.getIntExtra("type", 0));
        }
    }

    @Test
    public void settings_switchVipAndAbout_deletingTheAccountEndsWithOk() throws Exception {
        ActivityController<SettingVestActivity> settings = Robolectric.buildActivity(SettingVestActivity.class).setup();
        settings.get().findViewById(R.id.img_post).performClick();
        assertFalse(Api.like_recommend);
        // The VIP row opens VIPCentralActivity, and the about row's intent is kept for later.
        settings.get().findViewById(R.id.rel_request_vip).performClick();
        assertEquals(VIPCentralActivity.class.getName(), next(settings.get()));
        settings.get().findViewById(R.id.rel_aboutUs).performClick();
        Intent about = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(About_US_VestActivity.class.getName(), about.getComponent().getClassName());

        // Stores a user so that deleting the account has something to clear.
        PreferencesUtil.save_user_msg(settings.get(), "20003", "t", "", "");
        About_US_VestActivity aboutUs = Robolectric.buildActivity(About_US_VestActivity.class, about).setup().get();
        aboutUs.findViewById(R.id.rel_cancle_user).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the deletion finishes the about screen with RESULT_OK and clears the stored
        // uid.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(aboutUs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(aboutUs).getResultCode());
        assertEquals("", PreferencesUtil.get_user_uid(aboutUs));

        // Passing RESULT_OK back to settings makes settings finish with RESULT_OK too.
        shadowOf(settings.get()).receiveResult(about, Activity.RESULT_OK, null);
        assertTrue(settings.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings.get()).getResultCode());
    }

    @Test
    public void myLikes_videoOpensPlayer_pictureOpensDetail() {
        // The likes are sent as 302 then 301, yet the list shows 301 first.
        like(302, 301);
        MyLikeActivity activity = Robolectric.buildActivity(MyLikeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        TestBackend.await(() -> list.getChildCount() == 2);
        // Row 0 holds video 301, which opens the player with its bean. Row 1 holds picture 302,
        // which opens the detail screen.
        list.getChildAt(0).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VestVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(301, (int) ((ArtistImgBean.DataBean) video.getSerializableExtra("video_bean")).getVid());
        list.getChildAt(1).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(302, (int) ((FindListBean.DataDTO) picture.getSerializableExtra("artClasDTO")).getVid());
        // The empty-list view stays hidden while the list has rows.
        assertEquals(View.GONE, activity.findViewById(R.id.lin_null).getVisibility());
    }
}
