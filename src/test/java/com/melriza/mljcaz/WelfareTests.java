package com.melriza.mljcaz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers for screens with endless animations (the withdrawal ticker, ripples, pulses): with
 * frames paused, the main looper only draws when the test moves the clock, so idling ends.
 */
public final class WelfareTests {
    private WelfareTests() {
    }

    /**
     * Pauses frames (undo with ShadowChoreographer.setPaused(false) in @After) and loads the text
     * map.
     */
    public static void setUp() {
        ShadowChoreographer.setPaused(true);
        boolean[] loaded = {false};
        OkHttpManager.getInstance().getStringJsonData(new OkHttpManager.CommonCallback() {
            @Override
            public void success(HashMap<String, String> map) {
                loaded[0] = true;
            }

            @Override
            public void onFail() {
            }
        }, 1);
        await(() -> loaded[0]);
        if (Api.getStringJson().isEmpty()) {
            throw new AssertionError("no text map");
        }
    }

    /**
     * Like TestBackend.await, moving the clock a frame each round (a shown window waits for its
     * frame); up to 20 s, as a first frame of the main screen can take seconds on a busy machine.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not done within 20 s");
            }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            TestBackend.sleep(5);
        }
    }

    /** Clicks after the 500 ms that Click_Util wants between clicks, then runs what is due. */
    public static void click(View v) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on by ms. */
    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
