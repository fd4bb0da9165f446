/*
 * Retrofit endpoints that post a JSON body to the ads server; both return the raw reply as a Gson
 * JsonObject, and getAdsSettings replies are handled by AdsCallback.
 */
package app.ads.api;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.http.POST;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;

public interface AdsApi {

    @Headers("Content-Type: application/json")
    @POST("Application/getAdsSettings")
    Call<JsonObject> getAdsSettings(@Body RequestBody jsonData);

    ////////Increment app counter
    @Headers("Content-Type: application/json")
    @POST("AP/incrementAppClick")
    Call<JsonObject> incrementAppClick(@Body RequestBody body);
}
