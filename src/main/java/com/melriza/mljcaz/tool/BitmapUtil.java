/*
 * Holds static helpers whose only shared state is Api.saveCount. BitmapMosaic works on pixels
 * alone. getCount and post_Count ask OkHttpManager for the day's download count and store the
 * answer, and post_Count falls back to getCount when the reply is not a success. glideDownPic has
 * Glide fetch a picture as a file, then save_file copies it on a ThreadPoolManager thread and
 * posts the outcome to the main thread.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melriza.mljcaz.entity.Topic_Count;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.xuexiang.xutil.net.JsonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片工具: the mosaic of the guessing game, saving a picture to the phone's Pictures folder, and
 * the day's download count (Api.saveCount) kept in step with the server.
 */
public class BitmapUtil {

    /** Called on the main thread with the saved file's path. */
    public interface ImageDownloadCallback {
        void download_success(String path);
    }

    /**
     * 马赛克: a new bitmap in which every blockSize x blockSize square takes the colour of the
     * pixel at its centre. The given bitmap is left as it is.
     */
    public static Bitmap BitmapMosaic(Bitmap bitmap, int blockSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A block size of 0 or less is treated as 1, so each pixel keeps its own colour and the
        // result is a plain copy.
        int block = Math.max(blockSize, 1);
        for (int top = 0; top < height; top += block) {
            int bottom = Math.min(top + block, height);
            // Edge blocks are cut short by the bitmap, and the centre is taken inside the cut
            // block: with height 10 and block 4 the rows run 0-3, 4-7 and 8-9, and the centre rows
            // are 1, 5 and 8.
            int centerY = (top + bottom - 1) / 2;
            for (int left = 0; left < width; left += block) {
                int right = Math.min(left + block, width);
                // Columns work the same way. The index is row times width plus column because
                // getPixels filled the array row by row with stride width.
                int color = pixels[centerY * width + (left + right - 1) / 2];
                for (int y = top; y < bottom; y++) {
                    Arrays.fill(pixels, y * width + left, y * width + right, color);
                }
            }
        }
        Bitmap mosaic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mosaic.setPixels(pixels, 0, width, 0, 0, width, height);
        return mosaic;
    }

    /** 获取下载次数: reads the downloads left today into Api.saveCount. */
    public static void getCount() {
        OkHttpManager.getInstance().saveCount(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                Topic_Count count = JsonUtil.fromJson(response, Topic_Count.class);
                // Api.saveCount changes only on a non-null result with code 200 and data present;
                // any other code or a network failure leaves the old count.
                if (count != null && count.getCode() == 200 && count.getData() != null) {
                    Api.saveCount = count.getData().getSaveCount();
                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /**
     * 同步下载数量: uses up one download on the server and keeps the count it answers; when the
     * server refuses, the count is read again.
     */
    public static void post_Count() {
        OkHttpManager.getInstance().post_saveCount(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 200) {
                        Api.saveCount = json.getInt("data");
                    } else {
                        // A non-200 code makes getCount read the count afresh, so Api.saveCount
                        // still follows the server.
                        getCount();
                    }
                } catch (JSONException e) {
                    // getInt throws when code or data is missing or not a number, so such a reply
                    // also falls back to getCount.
                    getCount();
                }
            }

            // A network failure leaves Api.saveCount as it was, with no retry.
            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /**
     * 下载图片保存到本地: downloads the picture and copies it into the Pictures folder, where the
     * gallery finds it.
     */
    public static void glideDownPic(String url, Activity activity, ImageDownloadCallback callback) {
        Glide.with(activity).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The copy runs on a pool thread instead of inside Glide's callback, and save_file
                // posts its own result back to the main thread.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        save_file(resource, activity, callback);
                    }
                });
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download only shows a toast, and the callback is not called.
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void save_file(File source, Activity activity, ImageDownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getPackageName());
        // The name is img_ followed by the current time in milliseconds. The bytes are copied
        // unchanged under a .jpg name, whatever format was downloaded.
        File target = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        try {
            // An existing directory is used as it is. A failed mkdirs becomes an IOException, so
            // it reaches the same failure toast.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, and both streams close when the block
                // exits, even on an exception.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            // After any IOException the user sees 保存失败, and the scan and the callback are skipped.
            main.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // Has the media scanner index the new file so the gallery lists it; no completion listener
        // is passed.
        MediaScannerConnection.scanFile(activity, new String[]{target.getPath()}, null, null);
        main.post(new Runnable() {
            @Override
            public void run() {
                // callback may be null, and then the file is saved without notice.
                if (callback != null) {
                    callback.download_success(target.getPath());
                }
            }
        });
    }
}
