/*
 * Stand-in for the AnyThink/TopOn ad SDK: the screen an interstitial ad is shown on. It is a blank
 * full-screen page with a close control (id android.R.id.closeButton); it reports
 * onInterstitialAdShow when it opens, onInterstitialAdClicked when the blank is tapped, and
 * onInterstitialAdClose when the user closes it (the control or Back), then finishes.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows no ad creative and plays no video, so onInterstitialAdVideoStart, onInterstitialAdVideoEnd
 * and onInterstitialAdVideoError are never reported, unlike the SDK, which reports them for video
 * interstitials.
 */
public class ATInterstitialAdActivity extends Activity {
    private static final String EXTRA_KEY = "anythink_interstitial_key";
    private static final Map<Integer, ATInterstitialAdActivity.Shown> PENDING = new HashMap<>();
    private static int nextKey;

    private static final class Shown {
        final ATAdInfo adInfo;
        final ATInterstitialAutoEventListener listener;

        Shown(ATAdInfo adInfo, ATInterstitialAutoEventListener listener) {
            this.adInfo = adInfo;
            this.listener = listener;
        }
    }

    private Shown shown;
    private boolean closed;

    static void open(Activity host, ATAdInfo adInfo, ATInterstitialAutoEventListener listener) {
        int key;
        synchronized (PENDING) {
            key = ++nextKey;
            PENDING.put(key, new Shown(adInfo, listener));
        }
        host.startActivity(new Intent(host, ATInterstitialAdActivity.class).putExtra(EXTRA_KEY, key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (PENDING) {
            shown = PENDING.remove(getIntent().getIntExtra(EXTRA_KEY, 0));
        }
        if (shown == null) {
            finish();
            return;
        }
        FrameLayout page = new FrameLayout(this);
        page.setBackgroundColor(Color.WHITE);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.listener.onInterstitialAdClicked(shown.adInfo);
            }
        });
        TextView close = new TextView(this);
        close.setId(android.R.id.closeButton);
        close.setText("X");
        close.setTextColor(Color.BLACK);
        close.setPadding(40, 40, 40, 40);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        page.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(page);
        shown.listener.onInterstitialAdShow(shown.adInfo);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (closed || shown == null) {
            return;
        }
        closed = true;
        finish();
        shown.listener.onInterstitialAdClose(shown.adInfo);
    }
}
