/*
 * Stand-in for the Cockroach crash guard (no registry here serves it): after install, an uncaught
 * exception on any thread goes to the app's handler instead of the default one that kills the
 * process. (The library also restarts the main loop around each crash; that cannot run under
 * Robolectric, whose paused main looper has no Looper.loop(), so it is left out.)
 */
package com.wanjian.cockroach;

public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private Cockroach() {
    }

    public static synchronized void install(final ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handler.handlerException(thread, throwable);
            }
        });
    }
}
