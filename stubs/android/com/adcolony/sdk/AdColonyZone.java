package com.adcolony.sdk;

/** Stand-in for the AdColony SDK (not served from Maven Central): the zone a request was made for. */
public class AdColonyZone {
    public final String zoneId;

    public AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }
}
