/*
 * Gson wrapper for the licence lookup reply: the record under dl plus a status code and message;
 * drivingLicense is null when dl is missing.
 */
package app.celebrity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrivingLicenseResponse {

    @Expose
    @SerializedName("dl")
    public DrivingLicense drivingLicense;
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("msg")
    public String message;

    public DrivingLicenseResponse() {
    }
}
