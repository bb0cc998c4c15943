/*
 * Stand-in for the AnyThink/TopOn ad SDK: auto-loading interstitial ads. The SDK keeps one ad
 * loaded per placement and loads the next after a show; the stand-in loads from no network, so an
 * ad is ready at once for any named placement. show opens the ad screen (ATInterstitialAdActivity,
 * a blank full-screen page with a close control) over the given activity; the screen reports show
 * when it opens and close when the user closes it.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitialAutoAd {

    public static boolean isAdReady(String placementId) {
        return !TextUtils.isEmpty(placementId);
    }

    public static void show(Activity activity, String placementId, final ATInterstitialAutoEventListener listener) {
        if (!isAdReady(placementId)) {
            return;
        }
        ATInterstitialAdActivity.open(activity, new ATAdInfo(placementId), listener);
    }
}
