/*
 * Handles the ads-settings reply: a body whose status is "0" is dropped, and any other body is
 * stored under SPONSERVALUE, applied through SponsorAds, then parsed back into AdResponse to fill
 * AdConfig.appItems. A network failure or any exception clears SPONSERVALUE and applies the
 * default config.
 */
package app.ads.api;

import android.util.Log;

import com.google.gson.JsonObject;

import app.config.AdConfig;

import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdsCallback implements Callback<JsonObject> {
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Exception e;
        try {
            // Retrofit gives a null body for a non-2xx reply, so toString throws here and the
            // catch below resets to defaults.
            JSONObject sponsorResponse = new JSONObject(response.body().toString());
            // Returning here leaves any earlier SPONSERVALUE and applied config in place, unlike
            // the error paths, which clear it.
            if (sponsorResponse.getString("status").equals("0")) {
                return;
            }
            AdConfig.setString("SPONSERVALUE", response.body().toString());
            SponsorAds.applySponsorConfig();
            String sponsorValue = AdConfig.getString("SPONSERVALUE");
            Gson gson = new Gson();

            AdResponse adResponse = gson.fromJson(sponsorValue, AdResponse.class);
            AdConfig.appItems = adResponse.getData().getCustomAdsAppList();
        } catch (Exception exception) {
            try {
                // A body without a status (or one that cannot be applied) is not kept: it goes to
                // the reset below.
                throw exception;
            } catch (Exception e2) {
                e = e2;

                e.printStackTrace();
                AdConfig.setString("SPONSERVALUE", "");
                SponsorAds.applyDefaultConfig();
                return;
            }
        }
        // This block runs only after the one above succeeded, so a good body is stored and applied
        // twice.
        try {
            AdConfig.setString("SPONSERVALUE", response.body().toString());
            SponsorAds.applySponsorConfig();
            return;
        } catch (Exception e4) {
            e = e4;
        }
        e.printStackTrace();
        AdConfig.setString("SPONSERVALUE", "");
        SponsorAds.applyDefaultConfig();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.d("response", "" + t.getLocalizedMessage());
        AdConfig.setString("SPONSERVALUE", "");
        SponsorAds.applyDefaultConfig();
    }
}
