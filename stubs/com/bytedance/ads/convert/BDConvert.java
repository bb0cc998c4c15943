/*
 * Stand-in for the ad-conversion attribution SDK (no registry here serves it): ties the app to an
 * AppLog instance. Nothing is sent.
 */
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;

public class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();
    private IAppLogInstance appLog;

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IAppLogInstance appLogInstance) {
        appLog = appLogInstance;
    }
}
