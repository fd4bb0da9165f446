package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook core SDK (an analytics and sign-in service): initialisation is accepted and does nothing. */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }

    public static void setAutoInitEnabled(boolean flag) {
    }

    public static void fullyInitialize() {
    }
}
