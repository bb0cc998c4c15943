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
    /** A body that is not JSON, as a gateway's error page answers with status 200. */
    public static final String ERROR_PAGE = "<html><body>502 Bad Gateway</body></html>";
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

    /**
     * Idles until the backend has had a request to path, then half a second more for its answer
     * to reach the main looper and run: a broken answer's callback may change nothing to wait for.
     * The clock moves a frame each round (WelfareTests.await), as a window waiting for its frame
     * holds the messages back.
     */
    public static void awaitAnswer(String path) {
        await(() -> server.lastRequest(path) != null);
        long settled = System.currentTimeMillis() + 500;
        WelfareTests.await(() -> System.currentTimeMillis() > settled);
    }

    /** Idles the main looper until done is true (responses arrive there); fails after 20 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the backend stand-in within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(5);
        }
    }

    /** Sleeps ms of real time (answers arrive on OkHttp's threads). */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
