package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationRequest: the accuracy and interval of wanted updates. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;

    public LocationRequest() {
    }

    /**
     * Stored but never used: this stub asks every provider whatever the priority, while Play
     * services uses it.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
