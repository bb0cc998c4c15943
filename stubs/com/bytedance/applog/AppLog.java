/*
 * Stand-in for the attribution SDK's AppLog (no registry here serves it): makes the log instances.
 * Nothing is collected or sent.
 */
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static boolean encryptAndCompress = true;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static IAppLogInstance newInstance() {
        return new IAppLogInstance() {
            private InitConfig config;
            private boolean started;

            @Override
            public void init(Context context, InitConfig initConfig) {
                config = initConfig;
            }

            @Override
            public void start() {
                started = config != null;
            }
        };
    }
}
