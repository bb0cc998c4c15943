package com.melriza.mljcaz.tool;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class Click_Util {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * Returns false for a click that comes within 500 ms of the last accepted one, so the caller
     * drops it; otherwise records the click and returns true.
     */
    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
