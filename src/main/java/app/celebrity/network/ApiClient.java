/*
 * Builds Retrofit clients for CelebrityApi against either baseUrl or fallbackUrl, with Gson for
 * bodies and 60-second connect and read timeouts. Both URLs start empty and must be assigned
 * before a create call, because Retrofit's baseUrl throws IllegalArgumentException for a string it
 * cannot parse as a URL.
 */
package app.celebrity.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static String baseUrl = "";
    public static String fallbackUrl = "";

    public static CelebrityApi createApi() {

        // Each call builds a fresh OkHttpClient and Retrofit that share no connection pool with
        // earlier calls; the two methods differ only in which URL they read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        // Register the Gson converter factory through the builder
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();

        return retrofit.create(CelebrityApi.class);
    }

    public static CelebrityApi createFallbackApi() {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();


        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(fallbackUrl);
        // Register the Gson converter factory through the builder
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();

        return retrofit.create(CelebrityApi.class);

    }

}
