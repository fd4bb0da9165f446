package app.ads.api;

import b.h.d.i_2;

import h.e0;

import j.s.m;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;

public interface AdsApi {

    /**
     * Both calls send a fixed JSON Content-Type header, whatever the body object holds.
     */
    @Headers("Content-Type: application/json")
    @m("Application/getAdsSettings")
    Call<i_2> getAdsSettings(@Body e0 jsonData);

    ////////Increment app counter
    @Headers("Content-Type: application/json")
    @m("AP/incrementAppClick")
    Call<i_2> incrementAppClick(@Body e0 map);
}
