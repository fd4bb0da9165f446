package com.renvenia.exam.prepairation.rtoexamprepairation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Shared test helpers: the stub server, and waiting for work that other threads hand to the main looper. */
public final class AppTestSupport {
    public static final int PORT = Integer.parseInt(System.getenv().getOrDefault("STUB_PORT", "18931"));

    private AppTestSupport() {
    }

    public static void startServer() {
        StubServer.ensureStarted(PORT);
    }

    /** Runs the main looper until the condition holds, failing after timeoutMillis. */
    public static void idleUntil(String what, BooleanSupplier condition, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
