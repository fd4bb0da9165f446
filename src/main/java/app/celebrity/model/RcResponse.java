/*
 * Gson wrapper for the registration lookup reply: the certificate under rc with a status code and
 * message; getRc returns null when rc is missing.
 */
package app.celebrity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RcResponse {

    @Expose
    @SerializedName("rc")
    public RegistrationCertificate rc;
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("msg")
    public String message;

    public RegistrationCertificate getRc() {
        return rc;
    }

}
