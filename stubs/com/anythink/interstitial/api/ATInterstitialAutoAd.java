/*
 * Stand-in for the AnyThink/TopOn ad SDK: auto-loading interstitial ads. The SDK keeps one ad
 * loaded per placement and loads the next after a show; the stand-in loads from no network, so an
 * ad is ready at once for any named placement. show covers the activity with a blank full-screen
 * view, reports onInterstitialAdShow, then posts the close on the main looper and takes the view
 * away.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitialAutoAd {

    public static boolean isAdReady(String placementId) {
        return !TextUtils.isEmpty(placementId);
    }

    public static void show(Activity activity, String placementId, final ATInterstitialAutoEventListener listener) {
        if (!isAdReady(placementId)) {
            return;
        }
        final ATAdInfo adInfo = new ATAdInfo(placementId);
        final View adView = new View(activity);
        adView.setBackgroundColor(Color.WHITE);
        adView.setClickable(true);
        activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onInterstitialAdShow(adInfo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                listener.onInterstitialAdClose(adInfo);
            }
        });
    }
}
