package com.google.android.gms.tasks;

/** Stand-in for Google Play services' tasks API (not available on this host): only what the app calls. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
