/*
 * Stand-in for the AnyThink/TopOn ad SDK (no registry here serves it): the SDK entry point. It only
 * keeps what the app hands it; the stand-in ads need no account, strategy or network.
 */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static Context appContext;
    private static String appId;
    private static String appKey;
    private static String localStrategyAssetPath;
    private static boolean started;

    private ATSDK() {
    }

    public static void init(Context context, String id, String key) {
        appContext = context.getApplicationContext();
        appId = id;
        appKey = key;
    }

    public static void start() {
        started = true;
    }

    /** Names the assets folder that holds the offline placement strategy. */
    public static void setLocalStrategyAssetPath(Context context, String path) {
        localStrategyAssetPath = path;
    }
}
