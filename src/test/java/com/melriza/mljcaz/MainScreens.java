package com.melriza.mljcaz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.melriza.mljcaz.tool.PreferencesUtil;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Launch and clicks for the main-screen tests. */
public final class MainScreens {
    private MainScreens() {
    }

    /** Clicks the view once Click_Util's 500 ms since the last click are over. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    /**
     * Starts the app from the launcher's intent, the privacy agreement accepted before, runs the
     * splash (moving its clock on) and returns the main screen that it opens.
     */
    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesUtil.setPrivacyAgreementAccepted(app, true);
        Robolectric.buildActivity(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent[] main = new Intent[1];
        TestBackend.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (main[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }
}
