package com.melriza.mljcaz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.Click_Util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The backend stand-in for Robolectric tests: one server per class loader (Robolectric sandbox),
 * on a free port of 127.0.0.1, with Api.http pointed at it.
 * Robolectric keeps static state such as the Api fields from test to test in one sandbox:
 * set the ones a test relies on, and call reset() for a fresh backend.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /** The running server (started on first use); sets Api.http to it. */
    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Api.http = server.url();
        return server;
    }

    /**
     * The server back at its seed (users, switches, texts, request log) and Api.http pointed at it.
     * Also forgets Click_Util's last click: the clock starts again with each test, its static not.
     */
    public static BackendServer reset() {
        BackendServer s = get();
        s.reset();
        try {
            Field last = Click_Util.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -500);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return s;
    }

    /** Idles the main looper until done is true (responses arrive there); fails after 20 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the backend stand-in within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
