/*
 * Stand-in for the OAID library (com.github.gzuliyujiang:oaid, no registry here serves it), which
 * asks the phone maker's service for the advertising id. Here the id is made once for the device
 * (from ANDROID_ID, or random when there is none) and kept in SharedPreferences, so it stays the
 * same across calls and runs. Before register it is empty, as the library gives nothing then.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DeviceIdentifier {
    private static final String PREFS = "device_identifier";
    private static final String KEY_OAID = "oaid";
    private static Application application;

    private DeviceIdentifier() {
    }

    public static void register(Application app) {
        application = app;
    }

    public static String getOAID(Context context) {
        if (application == null) {
            return "";
        }
        SharedPreferences sp = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = sp.getString(KEY_OAID, "");
        if (TextUtils.isEmpty(oaid)) {
            String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
            UUID uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID()
                    : UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes(StandardCharsets.UTF_8));
            oaid = uuid.toString();
            sp.edit().putString(KEY_OAID, oaid).apply();
        }
        return oaid;
    }
}
