/*
 * Stand-in for the AnyThink/TopOn ad SDK: a rewarded video ad. load "loads" at once from no network
 * (the result is posted on the main looper, as the SDK answers asynchronously); a loaded ad is ready
 * until shown; show covers the activity with a blank full-screen view and reports the play start,
 * then posts the end of the video: play end, reward, and close, taking the view away.
 * setNoFill(true) makes loads fail with no fill until it is set back to false.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private static boolean noFill;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** For tests: while true, every load reports onRewardedVideoAdFailed instead of an ad. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    if (listener != null) {
                        listener.onRewardedVideoAdFailed(new AdError("4001", "No fill, placement " + placementId));
                    }
                } else {
                    ready = true;
                    if (listener != null) {
                        listener.onRewardedVideoAdLoaded();
                    }
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo adInfo = new ATAdInfo(placementId);
        final View adView = new View(activity);
        adView.setBackgroundColor(Color.WHITE);
        adView.setClickable(true);
        activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(adInfo);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(adInfo);
                    listener.onReward(adInfo);
                    listener.onRewardedVideoAdClosed(adInfo);
                }
            }
        });
    }
}
