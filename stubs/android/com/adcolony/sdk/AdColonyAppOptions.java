package com.adcolony.sdk;

/** Stand-in for the AdColony SDK (not served from Maven Central): app options (kept, not used). */
public class AdColonyAppOptions {
    public boolean keepScreenOn;

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }
}
