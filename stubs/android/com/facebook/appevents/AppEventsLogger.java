package com.facebook.appevents;

import android.app.Application;

/** Stand-in for the Facebook core SDK's app events (an analytics service): activation is accepted and does nothing. */
public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
