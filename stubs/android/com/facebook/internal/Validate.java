package com.facebook.internal;

/**
 * Stand-in for the Facebook core SDK's argument checks (sign-in/analytics service, not used here):
 * only what the app calls.
 */
public final class Validate {
    private Validate() {
    }

    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
