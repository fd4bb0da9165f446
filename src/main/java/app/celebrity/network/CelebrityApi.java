/*
 * Retrofit interface for four endpoints: licence and registration lookups posted as form fields,
 * and category and celebrity lists fetched by GET.
 */
package app.celebrity.network;

import app.celebrity.model.CategoryResponse;
import app.celebrity.model.CelebrityListResponse;
import app.celebrity.model.DrivingLicenseResponse;
import app.celebrity.model.RcResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CelebrityApi {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host root and drops any path
     * in the base URL.
     */
    @FormUrlEncoded
    @POST("/find_dl.php")
    Call<DrivingLicenseResponse> findDrivingLicense(@Field("dl_no") String dlNo, @Field("dob") String dob);

    @FormUrlEncoded
    @POST("/find_rc.php")
    Call<RcResponse> findRegistrationCertificate(@Field("prefix") String regPrefix, @Field("suffix") String regSuffix);

    @GET("/api/celeb/category")
    Call<CategoryResponse> getCategories();

    @GET("/api/celeb/info/{id}")
    Call<CelebrityListResponse> getCelebrityInfo(@Path("id") int id);


}
