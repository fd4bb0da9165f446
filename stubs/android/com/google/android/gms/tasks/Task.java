package com.google.android.gms.tasks;

import android.app.Activity;

/** Stand-in for Google Play services' tasks API (not available on this host): only what the app calls. */
public abstract class Task<TResult> {
    /**
     * No failure or completion listeners here.
     */
    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);
}
