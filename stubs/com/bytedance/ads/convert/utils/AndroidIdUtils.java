/*
 * Stand-in for the ad-conversion attribution SDK: reads the device's ANDROID_ID ("" when none).
 */
package com.bytedance.ads.convert.utils;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdUtils {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
