package com.adcolony.sdk;

/** Stand-in for the AdColony SDK (not served from Maven Central): a request's options (kept, not used). */
public class AdColonyAdOptions {
    public AdColonyUserMetadata userMetadata;

    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata userMetadata) {
        this.userMetadata = userMetadata;
        return this;
    }
}
