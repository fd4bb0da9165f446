package com.google.firebase.iid;

/** Stand-in for Firebase instance ids (the real one needs Google's servers): the result of getInstanceId. */
public interface InstanceIdResult {
    /**
     * No getId here.
     */
    String getToken();
}
