package com.melriza.mljcaz;

import android.view.View;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** Clicks for the main-screen tests. */
public final class MainScreens {
    private MainScreens() {
    }

    /** Clicks the view once Click_Util's 500 ms since the last click are over. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
    }
}
