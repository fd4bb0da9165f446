package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' LocationServices, which needs the Play services app that this
 * host lacks. Device stand-in over the platform LocationManager (the host's GPS and network
 * providers): the last location is the newest last-known fix of an enabled provider, updates come
 * from every enabled provider on the main thread, and the settings check succeeds when a location
 * provider is enabled; otherwise its resolution opens the system's location settings.
 */
public final class LocationServices {
    public static final Api<Void> API = new Api<>("LocationServices.API");

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            // Newest last-known fix of an enabled provider, not a fused estimate as in Play
            // services.
            Location newest = null;
            for (String provider : PROVIDERS) {
                if (!client.locationManager().isProviderEnabled(provider)) {
                    continue;
                }
                Location location = client.locationManager().getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            android.location.LocationListener platformListener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Priority is ignored, and a provider enabled after this call is never asked, unlike
            // the fused provider.
            for (String provider : PROVIDERS) {
                if (client.locationManager().isProviderEnabled(provider)) {
                    client.locationManager().requestLocationUpdates(provider, request.getInterval(), 0f, platformListener, Looper.getMainLooper());
                }
            }
            client.keepLocationListener(platformListener);
            return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS, null));
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            // The request's priorities are ignored, whereas Play services checks what each one
            // needs.
            for (String provider : PROVIDERS) {
                if (client.locationManager().isProviderEnabled(provider)) {
                    return new PendingResult<>(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS, null)));
                }
            }
            // The resolution in Play services shows an in-place dialog rather than this settings
            // screen.
            PendingIntent openSettings = PendingIntent.getActivity(client.getContext(), 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return new PendingResult<>(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, openSettings)));
        }
    };

    private LocationServices() {
    }
}
