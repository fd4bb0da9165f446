package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play services' tasks API (not available on this host): a task that is
 * already complete delivers its result to each listener on the main thread, as the real one does.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(final TResult result) {
        return new Task<TResult>() {
            @Override
            public Task<TResult> addOnSuccessListener(final Activity activity, final OnSuccessListener<? super TResult> listener) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the result only if the activity is destroyed, whereas Play
                        // services unregisters the listener at the activity's onStop.
                        if (!activity.isDestroyed()) {
                            listener.onSuccess(result);
                        }
                    }
                });
                return this;
            }
        };
    }
}
