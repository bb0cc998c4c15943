package com.melriza.mljcaz;

import android.view.View;

import com.melriza.mljcaz.tool.Click_Util;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** Clicks for the main-screen tests. */
public final class MainScreens {
    private MainScreens() {
    }

    /**
     * Click_Util keeps the last accepted click in a static field, also one of an earlier test (whose
     * clock started at the same point): waits until a click is accepted, so that click() is too.
     */
    public static void forgetLastClick() {
        while (!Click_Util.fastClick()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Clicks the view once Click_Util's 500 ms since the last click are over. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
    }
}
