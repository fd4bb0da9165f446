package com.appnext.core.callbacks;

/** Stand-in for the Appnext SDK (not served from a public repository): an interstitial callback. */
public interface OnAdClicked {
    void adClicked();
}
