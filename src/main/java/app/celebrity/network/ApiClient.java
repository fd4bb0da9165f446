package app.celebrity.network;

import h.y;

import j.e_2;
import j.o;
import j.q;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every call builds a fresh client and service. Nothing is cached between calls.
 */
public class ApiClient {

    /**
     * Both URLs are read when a create method runs, so they must be assigned first.
     */
    public static String baseUrl = "";
    public static String fallbackUrl = "";

    public static CelebrityApi createApi() {

        // Both durations set here are 60 seconds.
        y client = new y.b_2()
                .b(60, TimeUnit.SECONDS)
                .a(60, TimeUnit.SECONDS)
                .a();

        o.b_2 retrofitBuilder = new o.b_2();
        retrofitBuilder.a(baseUrl);
        // Register the converter factory directly in the builder's factory list
        j.r.a.a_2 converterFactory = j.r.a.a_2.a();
        List<e_2.a_2> converterFactories = retrofitBuilder.d;
        q.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        retrofitBuilder.a(client);
        o retrofit = retrofitBuilder.a();

        return retrofit.a(CelebrityApi.class);
    }

    /**
     * Same as createApi in every step except the URL, so a change to one method must be copied to
     * the other.
     */
    public static CelebrityApi createFallbackApi() {

        y client = new y.b_2()
                .b(60, TimeUnit.SECONDS)
                .a(60, TimeUnit.SECONDS)
                .a();


        o.b_2 retrofitBuilder = new o.b_2();
        retrofitBuilder.a(fallbackUrl);
        // Register the converter factory directly in the builder's factory list
        j.r.a.a_2 converterFactory = j.r.a.a_2.a();
        List<e_2.a_2> converterFactories = retrofitBuilder.d;
        q.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        retrofitBuilder.a(client);
        o retrofit = retrofitBuilder.a();

        return retrofit.a(CelebrityApi.class);

    }

}
