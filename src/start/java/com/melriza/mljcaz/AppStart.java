package com.melriza.mljcaz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.melriza.mljcaz.http.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import backend.BackendServer;

/**
 * Starts the app with Robolectric as its host: runs the backend stand-in on this machine, lets
 * Robolectric create My_Application, launches WelcomeActivity with the launcher's intent, runs the
 * main looper (starting each activity the app asks for, as the system would) until the first screen
 * after the splash shows, prints which activity that is and saves its window as
 * target/start-screen.png. On a first run the privacy agreement is accepted as the user would.
 * Switch values of the backend can be given as -Dswitch.NAME=VALUE (e.g. -Dswitch.isDebug=1), and
 * -Dbind.vid=VID binds that drama to this device, as an install from a drama's link would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            if (key.startsWith("switch.")) {
                server.setSwitch(key.substring("switch.".length()), e.getValue().toString());
            }
        }
        Api.http = server.url();
        System.out.println("Backend stand-in at " + server.url());

        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("bind.vid") != null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
            server.bindVideo("start-device", Integer.parseInt(System.getProperty("bind.vid")));
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        System.out.println("Launched " + splash.getClass().getName());

        Activity screen = null;
        long end = System.currentTimeMillis() + 60_000;
        while (screen == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            View agree = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.agree_button);
            if (agree != null) {
                System.out.println("First run: the privacy agreement is accepted");
                agree.performClick();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(cls, next).setup().get();
            }
            Thread.sleep(20);
        }
        if (screen == null) {
            throw new AssertionError("no screen after the splash within 60 s");
        }
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                System.out.println("Then it opens " + next.getComponent().getClassName() + " " + next.getExtras());
            }
            Thread.sleep(20);
        }
        System.out.println("First screen after the splash: " + screen.getClass().getName());

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }
}
