/*
 * Builds a Retrofit implementation of AdsApi against the base URL shared with
 * app.network.ApiClient, using Gson to convert bodies.
 */
package app.ads.api;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Copied once when this class is initialised, so later changes to
     * app.network.ApiClient.baseUrl are not picked up here.
     */
    public static String baseUrl = app.network.ApiClient.baseUrl;

    public static AdsApi createService() {
        // The interceptor is configured but never attached to a client.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.baseUrl(baseUrl);
        return builder.build().create(AdsApi.class);
    }
}
