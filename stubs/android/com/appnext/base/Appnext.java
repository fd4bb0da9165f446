package com.appnext.base;

import android.content.Context;

/** Stand-in for the Appnext SDK (not served from a public repository): initialisation is accepted and does nothing. */
public final class Appnext {
    private Appnext() {
    }

    public static void init(Context context) {
    }
}
