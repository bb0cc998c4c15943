/*
 * Stand-in for the short-drama SDK (no registry here serves it): the SDK entry point. init keeps the
 * configuration; start reports success once init has run (failure before); service() is the one
 * in-memory service, which answers only after a successful start.
 */
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {
    private static Context appContext;
    private static DJXSdkConfig config;
    private static final DJXService SERVICE = new DJXService();

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String errorMsg, DJXError error);
    }

    private DJXSdk() {
    }

    public static void init(Context context, String settingFile, DJXSdkConfig sdkConfig) {
        appContext = context.getApplicationContext();
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        if (config == null) {
            DJXError error = new DJXError(-1, "DJXSdk.init has not been called");
            listener.onStartComplete(false, error.msg, error);
            return;
        }
        SERVICE.started = true;
        listener.onStartComplete(true, "", null);
    }

    public static IDJXService service() {
        return SERVICE;
    }
}
