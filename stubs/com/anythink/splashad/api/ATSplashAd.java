/*
 * Stand-in for the AnyThink/TopOn ad SDK: a splash ad. loadAd "loads" at once from no network (the
 * result is posted on the main looper, as the SDK answers asynchronously); a loaded ad is ready until
 * shown; show adds a blank view to the container, reports onAdShow, then posts onAdDismiss and takes
 * the view away. setNoFill(true) makes loads fail with no fill until it is set back to false.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private static boolean noFill;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashExListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** For tests: while true, every load reports onNoAdError instead of an ad. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onNoAdError(new AdError("4001", "No fill, placement " + placementId));
                } else {
                    ready = true;
                    listener.onAdLoaded(false);
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, final ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo adInfo = new ATAdInfo(placementId);
        final View adView = new View(activity);
        adView.setBackgroundColor(Color.WHITE);
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(adInfo);
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.removeView(adView);
                listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
            }
        });
    }
}
