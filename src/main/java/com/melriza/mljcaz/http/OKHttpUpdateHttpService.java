/*
 * Implements XUpdate's IUpdateHttpService over one OkHttpClient. asyncGet and asyncPost share
 * request(), which reads the body on OkHttp's thread and posts the result to the main looper.
 * download streams the body to path/fileName through save and records each Call in downloadCalls
 * by url, so cancelDownload can stop it; error callbacks for cancelled calls are suppressed. A
 * malformed url fails at once on the calling thread, before any request is made.
 */
package com.melriza.mljcaz.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate 的网络请求实现（OkHttp）：GET/POST 检查版本，下载安装包到文件。
 * 结果都在主线程回调。
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * The read timeout applies between reads, not to a whole body, so a long download survives as
     * long as data keeps arriving.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper at construction, so posts from OkHttp's threads run on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 正在下载的请求，按下载地址记录，供 cancelDownload 取消
    private final Map<String, Call> downloadCalls = new ConcurrentHashMap<>();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // HttpUrl.parse returns null for a malformed address. That error is reported
        // synchronously, not through the handler.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError(new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Each value goes through String.valueOf, so {"versionCode": 3} becomes ?versionCode=3 and
        // a null value becomes the text "null".
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        request(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        // The parameters are sent as a form-encoded body, with values converted the same way as in
        // asyncGet.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed address. It is
            // caught here and reported synchronously.
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            callBack.onError(e);
            return;
        }
        request(request, callBack);
    }

    /**
     * Shared by GET and POST: exactly one of onSuccess or onError is posted to the main thread.
     */
    private void request(Request request, final Callback callBack) {
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on success, on a non-2xx status and on a read
                // failure alike.
                try (ResponseBody body = response.body()) {
                    // Any non-2xx status, for example 404, becomes IOException("HTTP 404") and
                    // reaches onError.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read fully on OkHttp's thread; only the resulting string is
                    // handed to the main thread.
                    String result = body.string();
                    mainHandler.post(() -> callBack.onSuccess(result));
                } catch (IOException e) {
                    mainHandler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    @Override
    public void download(final String url, String path, String fileName, final DownloadCallback callback) {
        final File file = new File(path, fileName);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onError(e);
            return;
        }
        Call call = okHttpClient.newCall(request);
        // The call is registered before enqueue, so cancelDownload can find it immediately. A
        // second download of the same url replaces the earlier entry.
        downloadCalls.put(url, call);
        // onStart is posted before the call is queued. All callbacks go through the same handler,
        // so it runs ahead of any progress or result.
        mainHandler.post(callback::onStart);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The entry is removed on every outcome, so the map holds only downloads still in
                // flight.
                downloadCalls.remove(url);
                // 主动取消的下载不再回调
                if (!call.isCanceled()) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // save returns only after the whole body is written, so onSuccess always
                    // follows the last progress post.
                    save(body, file, callback);
                    downloadCalls.remove(url);
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    downloadCalls.remove(url);
                    // A partly written file is deleted on any IOException, including a cancel that
                    // interrupts the stream.
                    file.delete();
                    // After cancelDownload the call reports as cancelled, so the caller gets no
                    // error for a stop it asked for.
                    if (!call.isCanceled()) {
                        mainHandler.post(() -> callback.onError(e));
                    }
                }
            }
        });
    }

    /**
     * 写入文件，进度每变化 1% 回调一次
     */
    private void save(ResponseBody body, File file, DownloadCallback callback) throws IOException {
        // Missing parent directories are created first; failing to create them aborts before the
        // file is opened.
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // contentLength is -1 when the server sends no length. In that case the total > 0 check
        // below skips every progress post.
        final long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // Example: total 200000 and a first read of 8192 bytes give 819200 / 200000 =
                    // 4. Since 4 differs from -1, a post is made, and further posts happen only
                    // when the whole percent changes.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // Progress is the exact fraction from 0 to 1, passed with the total byte
                        // count.
                        final float progress = done / (float) total;
                        mainHandler.post(() -> callback.onProgress(progress, total));
                    }
                }
            }
        }
    }

    @Override
    public void cancelDownload(String url) {
        // Removing before cancelling ensures a url is cancelled at most once. A url with no entry,
        // finished or unknown, is ignored.
        Call call = downloadCalls.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
