/*
 * Robolectric tests drive the picture detail screen against a local test backend. Each test opens
 * the screen with one picture whose image that backend serves, then checks likes, gifts, the
 * long-press menu, saving under a daily limit, and sharing. Static state in Api (user id, token,
 * save count) is set before every test. open waits until the save count settles, so asserts on the
 * menu text and on later counts start from a known value.
 */
package com.melriza.mljcaz.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.entity.FindListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.BitmapUtil;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchDetailActivityTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        // reset gives each test a fresh backend; the uid picks the backend user whose like and
        // save records the asserts read back.
        backend = TestBackend.reset();
        Api.uid = "20005";
        Api.token = "";
        Api.saveCount = 0;
        app = RuntimeEnvironment.getApplication();
        // An external storage dir and the all-files permission let a save write the picture to
        // disk, which the first test checks with File.isFile.
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Runs the main looper's tasks that fall due within one second, before the test body
        // starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Starts the screen with one picture: vid 302, 8 likes, not liked, image URL on the backend.
     * It returns only once Api.saveCount reaches savesLeft, so callers pass what the backend holds
     * for this user at that point: 3 when fresh, 0 once used up.
     */
    private SearchDetailActivity open(int savesLeft) {
        FindListBean.DataDTO picture = new FindListBean.DataDTO();
        picture.setVid(302);
        picture.setVname("山间小路");
        picture.setDesp("清晨山间的一条小路。");
        picture.setImg(backend.url() + "media/302.jpg");
        picture.setType(2);
        picture.setIsLike(0);
        picture.setLikeCount(8);
        Intent intent = new Intent(app, SearchDetailActivity.class).putExtra("artClasDTO", picture);
        SearchDetailActivity activity = Robolectric.buildActivity(SearchDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> Api.saveCount == savesLeft);
        return activity;
    }

    /**
     * Idles the main looper so work posted by the long click runs before the newest dialog, the
     * menu, is fetched.
     */
    private static Dialog longPress(SearchDetailActivity activity) {
        activity.findViewById(R.id.iv_image).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void picture_likeGiftHeadPortraitAndSave() {
        SearchDetailActivity activity = open(3);
        activity.findViewById(R.id.iv_collect).performClick();
        // The count moves from 8 to 9 as soon as the tap is handled, before the like/deal reply
        // that is awaited just after.
        assertEquals("9", ((TextView) activity.findViewById(R.id.tv_collect)).getText().toString());
        TestBackend.await(() -> backend.lastRequest("like/deal") != null);
        assertEquals("302", backend.lastRequest("like/deal").params.get("vid"));
        // A like reply that is not JSON crashes nothing.
        backend.answerRaw("like/deal", TestBackend.ERROR_PAGE);
        // Clearing the log means the like/deal entries seen after this come from the second tap
        // only.
        backend.clearLog();
        activity.findViewById(R.id.iv_collect).performClick();
        TestBackend.awaitAnswer("like/deal");

        activity.findViewById(R.id.iv_gift1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_gift).getVisibility());
        activity.findViewById(R.id.iv_gift2).performClick();
        android.widget.ImageView gif = activity.findViewById(R.id.iv_gif);
        // The animation's drawable is set asynchronously, so the test waits for it rather than
        // checking at once.
        TestBackend.await(() -> gif.getDrawable() != null);

        Dialog menu = longPress(activity);
        // The menu shows the three saves left that open(3) waited for.
        assertEquals("保存（今日还剩3次）", ((TextView) menu.findViewById(R.id.tx_save)).getText().toString());
        menu.findViewById(R.id.tx_head_portrait).performClick();
        // Choosing the head portrait stores this picture's image URL in preferences.
        assertEquals(backend.url() + "media/302.jpg", PreferencesUtil.get_head_portrait(activity));

        longPress(activity).findViewById(R.id.tx_save).performClick();
        // A save spends one of the three saves. The local count drops to 2, the toast carries the
        // saved file's path after its prefix, and the backend's record for the user also shows 2.
        TestBackend.await(() -> Api.saveCount == 2);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("保存成功，本地路径："));
        assertTrue(new File(toast.substring("保存成功，本地路径：".length())).isFile());
        assertEquals(2, backend.userState("20005").get("saveCount").getAsInt());
    }

    @Test
    public void savesUsedUp_countReadAgain_saveRefused() {
        // Uses up the user's three saves on the backend directly, before the screen exists.
        AtomicInteger used = new AtomicInteger();
        for (int i = 0; i < 3; i++) {
            OkHttpManager.getInstance().post_saveCount(new OkHttpManager.StringCallback() {
                @Override
                public void onResponse(String response) {
                    used.incrementAndGet();
                }

                @Override
                public void onFailure(IOException e) {
                }
            });
        }
        TestBackend.await(() -> used.get() == 3);
        // Setting 2 locally and then calling post_Count shows that the count is read back from the
        // backend, which now holds 0, rather than kept from the local value.
        Api.saveCount = 2;
        BitmapUtil.post_Count();
        TestBackend.await(() -> Api.saveCount == 0);

        SearchDetailActivity activity = open(0);
        // Counts the image downloads made so far; a refused save must not add one, checked after a
        // second of looper time.
        int downloads = backend.requests("media/302.jpg").size();
        longPress(activity).findViewById(R.id.tx_save).performClick();
        assertEquals("下载次数已用完", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(downloads, backend.requests("media/302.jpg").size());
    }

    @Test
    public void share_copiesLink_weChatMissingSaysSo() {
        SearchDetailActivity activity = open(3);
        activity.findViewById(R.id.img_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_link_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Link sharing copies the picture's image URL to the clipboard.
        assertEquals(backend.url() + "media/302.jpg", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.img_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx_share).performClick();
        // WeChat is not installed on the Robolectric device, so the WeChat option answers with a
        // toast asking to install it.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
