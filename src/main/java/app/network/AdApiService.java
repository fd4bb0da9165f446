/*
 * Declares Retrofit endpoints, resolved against the base URL that ApiClient.createRetrofit was
 * given. Each method returns an unexecuted Call, which the caller must enqueue or execute.
 * Responses are converted by Gson into the declared types.
 */
package app.network;

import app.push.PushRegistrationRequest;

import app.rto.RtoOwnerDetailResponse;

import app.sound.SoundCategoryResponse;
import app.sound.SoundListModel;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdApiService {
    @Headers({"Content-Type: application/json"})
    @POST("AP/updateFCM")
    Call<JsonObject> updateFcmToken(@Body PushRegistrationRequest requestBody);
    @GET("app-promo/2_mix_app/other/vahicle_sound.json")
    Call<SoundListModel> fetchVehicleSounds();
    /**
     * The registration number is sent split across two query parameters, reg1 and reg2.
     */
    @GET("app-promo/2_mix_app/other/rto_owner_detail.php")
    Call<RtoOwnerDetailResponse> fetchOwnerDetail(@Query("reg1") String regNo1, @Query("reg2") String regNo2);
    @GET("app-promo/2_mix_app/other/sound_category.json")
    Call<SoundCategoryResponse> fetchSoundCategories();
}
