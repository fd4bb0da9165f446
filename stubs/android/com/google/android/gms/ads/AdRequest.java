package com.google.android.gms.ads;

/** Stand-in for AdMob (play-services-ads ≤ 19, which would bring the real Play services): an ad request. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
