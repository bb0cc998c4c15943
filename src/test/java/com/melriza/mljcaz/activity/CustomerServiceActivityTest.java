/*
 * Robolectric tests of the feedback form reached from the main screen's customer entry. Each test
 * resets the backend, stores a signed-in user and opens the form through AccountFlow, waiting for
 * the form's phone lookup. Helpers fill it by clicking adapter rows and setting texts. They grant
 * or refuse all-files access through AppOpsManager and call PictureSelector's result listener
 * directly, as the picker would on confirm. The tests cover the limit of 9 pictures, the settings
 * detour without access and the SMS countdown. They also cover a full submit that stores feedback
 * and opens the list, an upload reply that is not JSON, each validation toast in order and the
 * agreement links.
 */
package com.melriza.mljcaz.activity;

import static com.melriza.mljcaz.activity.AccountFlow.alert;
import static com.melriza.mljcaz.activity.AccountFlow.follow;
import static com.melriza.mljcaz.activity.AccountFlow.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.adapter.Service_Type_Adapter;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.GlideEngine;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The feedback form, the phone check, submitting and the feedback list. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {
    /**
     * A number the form accepts; the backend's smsCode record is looked up by it.
     */
    private static final String PHONE = "13800138000";
    private Application app;
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        // The user is stored and read back before any activity is built; the photo permission flag
        // starts false, and a later pick turns it true.
        PreferencesUtil.save_user_msg(app, "10001", "tk", "", "Ann");
        PreferencesUtil.get_user_msg(app);
        PreferencesUtil.save_photo_permission(app, false);
        // Environment.isExternalStorageManager checks the first external storage.
        ShadowEnvironment.addExternalDir("sdcard");
        // Neither switch is "1", and AccountFlow.main also drains whatever the main screen
        // started, so follow reads the form's own intent.
        Api.app_isFirstCp = "";
        Api.app_ifSelfCp = "";
    }

    /** The form, reached from the mine page, once it has asked for the phone on file. */
    private Customer_Service_Activity form() {
        MainActivity main = main(1);
        Customer_Service_Activity form = follow(main.findViewById(R.id.lin_customer), main, Customer_Service_Activity.class);
        // Only the request is awaited here, not its answer; the second form in the submit test
        // therefore waits on the phone views themselves.
        TestBackend.await(() -> backend.lastRequest("md-customer/is/has/phone") != null);
        return form;
    }

    private static RecyclerView.ViewHolder item(Customer_Service_Activity form, int id, int position) {
        RecyclerView list = form.findViewById(id);
        // A RecyclerView lays out no rows until measured and laid out; a 1000 by 1000 layout
        // creates the holders, and a position outside it gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void text(Customer_Service_Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** The picker's answer, as PictureSelector gives it to the form. */
    private static void pick(File... files) {
        // One LocalMedia per file, with its real path set, is handed to the listener the form
        // registered on the selector config; idling runs what the form posts in reply.
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/jpeg");
            media.setRealPath(file.getPath());
            result.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // A small file of fixed bytes in the cache directory; the compress engine in the first
        // test takes such a file as its source.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        return file;
    }

    /** Everything filled in but the phone fields. */
    private void fill(Customer_Service_Activity form) throws Exception {
        // Row 4 of the six types; the submit test expects it stored as feedbackType "000010".
        item(form, R.id.rv_service, 4).itemView.performClick();
        text(form, R.id.et_describe, "The episode stops");
        // Access is granted first, since without it the form shows the settings alert instead of
        // opening the picker.
        storageAccess(true);
        addPicture(form);
        pick(picture("a.jpg"));
        ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
    }

    /** All-files access (Android 11+) granted or refused. */
    private void storageAccess(boolean granted) {
        // Sets the all-files app op for this app's uid; MODE_ERRORED sends the form down the
        // refusal path.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Taps "add picture"; PictureSelector ignores a second opening within 600 ms, also one of an earlier test. */
    private static void addPicture(Customer_Service_Activity form) {
        // The static outlives each test, so it is set to -600: even with the clock at 0 the gap is
        // 0 - (-600) = 600 ms.
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -600);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        form.findViewById(R.id.ll_add_image).performClick();
    }

    private static void submit(Customer_Service_Activity form) {
        // Cleared first, so a check after this submit reads only a toast it showed, or null.
        ShadowToast.reset();
        form.findViewById(R.id.tx_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void formTakesTypesDescriptionAndPicturesFromPictureSelector() throws Exception {
        Customer_Service_Activity form = form();
        Service_Type_Adapter types = (Service_Type_Adapter) ((RecyclerView) form.findViewById(R.id.rv_service)).getAdapter();
        // Six types; clicking row 2 sets both the data's flag and the selected state of the row's
        // text, read from a newly laid out holder.
        assertEquals(6, types.getItemCount());
        RecyclerView.ViewHolder type = item(form, R.id.rv_service, 2);
        type.itemView.performClick();
        assertTrue(types.getData().get(2).isSelectFlag());
        assertTrue(item(form, R.id.rv_service, 2).itemView.findViewById(R.id.tv_item_service).isSelected());
        text(form, R.id.et_describe, "abcd");
        // The counter shows the description's length: "abcd" gives 4.
        assertEquals("4", ((TextView) form.findViewById(R.id.tv_input_count)).getText().toString());

        storageAccess(true);
        addPicture(form);
        Intent picker = shadowOf(form).getNextStartedActivity();
        // addPicture starts PictureSelector's activity, and the config it registered uses the
        // GlideEngine singleton with at most 9 pictures.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", picker.getComponent().getClassName());
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertSame(GlideEngine.createGlideEngine(), config.imageEngine);
        assertEquals(9, config.maxSelectNum);
        // The storage explanation shows over the picker until a pick has been made once.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // After 300 ms of clock, the latest popup is the tip carrying qx_txt_1.
        PopupWindow tip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals(app.getString(R.string.qx_txt_1), ((TextView) tip.getContentView().findViewById(R.id.tx_desc)).getText().toString());

        // Luban hands the picker a path for each source.
        File source = picture("b.jpg");
        String[] compressed = new String[2];
        // The engine calls back with the source key and an output path; await idles and sleeps
        // until the key is set, and the output must exist as a file.
        config.compressFileEngine.onStartCompress(form, new ArrayList<>(Collections.singletonList(Uri.fromFile(source))),
                (key, path) -> {
                    compressed[0] = key;
                    compressed[1] = path;
                });
        TestBackend.await(() -> compressed[0] != null);
        assertEquals(source.getPath(), compressed[0]);
        assertTrue(new File(compressed[1]).isFile());

        pick(picture("c.jpg"), picture("d.jpg"));
        // Handing back a pick stores the photo permission flag that setUp cleared.
        assertTrue(PreferencesUtil.get_photo_permission(app));
        RecyclerView images = form.findViewById(R.id.rv_add_image);
        assertEquals(2, images.getAdapter().getItemCount());
        // Deleting one of the two pictures leaves 1.
        item(form, R.id.rv_add_image, 0).itemView.findViewById(R.id.iv_item_image_del).performClick();
        assertEquals(1, images.getAdapter().getItemCount());

        // The picker offers what is left of 9; with no explanation any more.
        tip.dismiss();
        addPicture(form);
        // With one picture in the form, the picker is offered 9 - 1 = 8.
        assertEquals(8, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The latest popup is still the dismissed tip, so after a pick has been made no new
        // explanation is shown.
        assertSame(tip, shadowOf(app).getLatestPopupWindow());
        File[] more = new File[8];
        for (int i = 0; i < more.length; i++) {
            more[i] = picture("m" + i + ".jpg");
        }
        // 1 + 8 = 9 pictures fill the form; the picker intent from the last opening is then
        // popped, so the check below would see only a new one.
        pick(more);
        shadowOf(form).getNextStartedActivity();
        addPicture(form);
        // A further opening is refused with a toast and starts nothing.
        assertEquals("不能选择超过9张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void withoutStorageAccessTheFormExplainsAndOpensTheSystemSetting() {
        Customer_Service_Activity form = form();
        storageAccess(false);
        addPicture(form);
        // The alert shown for the missing access is the last AlertDialog; its positive button
        // toasts and starts the all-files access setting.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("需要打开媒体和文件存储权限才能选择相册", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next.getAction());
    }

    @Test
    public void sendCodeChecksTheNumberAndCountsDown() {
        Customer_Service_Activity form = form();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_input_phone).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_no_input).getVisibility());
        TextView code = form.findViewById(R.id.tv_add_code);
        String label = code.getText().toString();

        // A number the form rejects: it toasts and sends no sendSms request.
        text(form, R.id.et_phone_number, "2380013800");
        code.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("sendSms"));

        text(form, R.id.et_phone_number, PHONE);
        code.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The button is disabled at "60s"; after 61 s of clock it is enabled again with its first
        // label.
        assertFalse(code.isEnabled());
        assertEquals("60s", code.getText().toString());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(code.isEnabled());
        assertEquals(label, code.getText().toString());
        // The backend keeps a code for the number once it has handled the send request.
        TestBackend.await(() -> backend.smsCode(PHONE) != null);
    }

    @Test
    public void submitUploadsStoresAndOpensTheUsersFeedbackList() throws Exception {
        Customer_Service_Activity form = form();
        fill(form);
        text(form, R.id.et_phone_number, PHONE);
        form.findViewById(R.id.tv_add_code).performClick();
        TestBackend.await(() -> backend.smsCode(PHONE) != null);
        // The code is taken from the backend's record, so submit passes the code check.
        text(form, R.id.et_verification_code, backend.smsCode(PHONE));
        submit(form);
        // Submit uploads the picture, stores one feedback with one image URL and finishes the
        // form, which starts the feedback list.
        TestBackend.await(form::isFinishing);
        List<JsonObject> stored = backend.feedbacks();
        assertEquals(1, stored.size());
        assertEquals("000010", stored.get(0).get("feedbackType").getAsString());
        assertEquals(1, stored.get(0).getAsJsonArray("imageUrl").size());

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(Customer_Service_List_Activity.class.getName(), next.getComponent().getClassName());
        Customer_Service_List_Activity list = Robolectric.buildActivity(Customer_Service_List_Activity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_feedback_list);
        // The list loads the user's feedback asynchronously; with one row, the empty view is gone
        // and the row shows the type label and the description.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.lin_null).getVisibility());
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("短剧问题", ((TextView) row.findViewById(R.id.tv_feedback_type)).getText().toString());
        assertEquals("The episode stops", ((TextView) row.findViewById(R.id.tv_description)).getText().toString());

        // The phone is now on file: the form shows it instead of asking again.
        Customer_Service_Activity again = form();
        // The phone answer decides which block shows, so the wait is on the view; with the number
        // on file, fill alone is enough to submit.
        TestBackend.await(() -> again.findViewById(R.id.ll_no_input).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.ll_input_phone).getVisibility());
        assertEquals(PHONE, ((TextView) again.findViewById(R.id.tv_phone)).getText().toString());
        fill(again);
        submit(again);
        TestBackend.await(again::isFinishing);
        assertEquals(2, backend.feedbacks().size());
    }

    @Test
    public void anUploadReplyThatIsNotJsonEndsTheWaitAsAFailedUpload() throws Exception {
        Customer_Service_Activity form = form();
        fill(form);
        text(form, R.id.et_phone_number, PHONE);
        text(form, R.id.et_verification_code, "000000");
        // The upload path answers status 200 with an HTML page instead of JSON.
        backend.answerRaw("upload/image", TestBackend.ERROR_PAGE);
        submit(form);
        // The failure toast appears and the latest popup is no longer showing.
        TestBackend.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        // No timeout follows, and nothing was submitted.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // No insert request reached the backend, and the form stays open.
        assertNull(backend.lastRequest("md-customer/insert"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void eachMissingFieldToastsAndARefusalToastsItsMessage() throws Exception {
        Customer_Service_Activity form = form();
        // Each round submits, expects the next toast in order and then fills only that field.
        // "123" passes the empty-phone check but not the number check, so the fifth round expects
        // the number toast and then sets PHONE.
        String[] messages = {"请选择咨询反馈类型", "请输入补充描述", "请选择图片", "请输入联系电话", "请输入正确的手机号码",
                "请输入验证码", "请勾选同意用户协议和隐私政策"};
        Runnable[] fixes = {
                () -> item(form, R.id.rv_service, 0).itemView.performClick(),
                () -> text(form, R.id.et_describe, "x"),
                () -> pickOne(form),
                () -> text(form, R.id.et_phone_number, "123"),
                () -> text(form, R.id.et_phone_number, PHONE),
                () -> text(form, R.id.et_verification_code, "000000"),
                () -> ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true)};
        for (int i = 0; i < messages.length; i++) {
            submit(form);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            fixes[i].run();
        }
        // Every field now passes on the device, but no code was sent for this number, so the
        // backend refuses "000000", its message is toasted and nothing is stored.
        submit(form);
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(backend.feedbacks().isEmpty());
    }

    private void pickOne(Customer_Service_Activity form) {
        // Turns picture()'s checked exception into an AssertionError, so the step can run as a
        // Runnable.
        try {
            storageAccess(true);
            addPicture(form);
            pick(picture("e.jpg"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void agreementLinksOpenUserAgreementAndPrivacyPolicy() {
        Customer_Service_Activity form = form();
        // Each link opens WebActivity showing the matching agreement string.
        WebActivity web = follow(form.findViewById(R.id.tv_user_agreement), form, WebActivity.class);
        assertEquals(app.getString(R.string.USER_AGREEMENT), ((TextView) web.findViewById(R.id.tx_content)).getText().toString());
        web = follow(form.findViewById(R.id.tv_privacy_agreement), form, WebActivity.class);
        assertEquals(app.getString(R.string.PRIVACY_AGREEMENT), ((TextView) web.findViewById(R.id.tx_content)).getText().toString());
    }
}
