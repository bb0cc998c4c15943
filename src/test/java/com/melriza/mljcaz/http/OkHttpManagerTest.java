/*
 * Robolectric tests of OkHttpManager against the test backend, where every callback must run on
 * the main looper. An answer reaches onResponse, while a 404, an unreachable host or a missing
 * upload file reaches onFailure. getStringJsonData fills Api's text map or calls onFail, and an
 * upload returns the stored file's URL. Result captures each callback and await blocks until one
 * has run; closedUrl gives a port with nothing listening on it, to force connection failures.
 */
package com.melriza.mljcaz.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.melriza.mljcaz.TestBackend;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpManagerTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.reset();
        Api.uid = "10001";
        Api.token = "";
    }

    /** Records what a StringCallback got and on which looper. */
    private static class Result implements OkHttpManager.StringCallback {
        String body;
        IOException error;
        Looper looper;

        @Override
        public void onResponse(String body) {
            this.body = body;
            // looper is assigned after body or error, so once await sees it non-null the other
            // field is already set.
            looper = Looper.myLooper();
        }

        @Override
        public void onFailure(IOException e) {
            error = e;
            looper = Looper.myLooper();
        }

        Result await() {
            // Waits for either callback, since both set looper.
            TestBackend.await(() -> looper != null);
            return this;
        }
    }

    @Test
    public void answersReachOnResponseAndFailuresOnFailureOnTheMainThread() throws Exception {
        Result ok = new Result();
        OkHttpManager.getInstance().getUserTxDay("", ok);
        ok.await();
        assertSame(Looper.getMainLooper(), ok.looper);
        assertNull(ok.error);
        assertEquals(200, new JSONObject(ok.body).getInt("code"));
        // The uid comes from Api.uid, as set in setUp.
        assertEquals("10001", backend.lastRequest("tx/newUserDay").params.get("uid"));

        // A path the backend does not know (HTTP 404) is a failure, not an answer.
        Result notFound = new Result();
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + "no/such/path", notFound);
        assertNotNull(notFound.await().error);
        assertNull(notFound.body);

        // From here on, every call in this test goes to a closed port.
        Api.http = closedUrl();
        Result unreachable = new Result();
        OkHttpManager.getInstance().guess_topic(unreachable);
        unreachable.await();
        assertSame(Looper.getMainLooper(), unreachable.looper);
        assertNotNull(unreachable.error);
        assertNull(unreachable.body);
    }

    @Test
    public void getStringJsonDataFillsTheTextMapOrReportsFail() throws Exception {
        backend.setString("more_m", "more money");
        List<String> calls = new ArrayList<>();
        OkHttpManager.CommonCallback callback = new OkHttpManager.CommonCallback() {
            @Override
            public void success(HashMap<String, String> map) {
                calls.add("success " + map.get("more_m"));
            }

            @Override
            public void onFail() {
                calls.add("fail");
            }
        };
        OkHttpManager.getInstance().getStringJsonData(callback, 1);
        TestBackend.await(() -> calls.size() == 1);
        assertEquals("success more money", calls.get(0));
        // The text map kept in Api holds the other keys the backend sent too, such as
        // tx_cash_level.
        assertEquals("more money", Api.getStringJson().get("more_m"));
        assertTrue(Api.getStringJson().containsKey("tx_cash_level"));

        Api.http = closedUrl();
        OkHttpManager.getInstance().getStringJsonData(callback, 1);
        TestBackend.await(() -> calls.size() == 2);
        // A failed fetch calls onFail instead of success.
        assertEquals("fail", calls.get(1));
    }

    @Test
    public void uploadImageFileSendsTheFileAndAnswersItsUrl() throws Exception {
        File file = File.createTempFile("feedback", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        Result uploaded = new Result();
        OkHttpManager.getInstance().uploadImageFile("", file.getPath(), uploaded);
        String url = new JSONObject(uploaded.await().body).getString("data");
        // The reply's data field is a URL under the backend's files/ path.
        assertTrue(url, url.startsWith(Api.http + "files/"));
        assertEquals("10001", backend.lastRequest("upload/image").params.get("uid"));

        Result missing = new Result();
        // A path with no file behind it ends in onFailure.
        OkHttpManager.getInstance().uploadImageFile("", file.getPath() + ".gone", missing);
        assertNotNull(missing.await().error);
    }

    /** The URL of a port nothing listens on. */
    private static String closedUrl() throws IOException {
        // Binding to port 0 takes a free port, and closing the socket at the end of the try leaves
        // nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }
}
