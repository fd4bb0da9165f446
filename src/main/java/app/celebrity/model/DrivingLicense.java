/*
 * Gson model for a driving licence record inside DrivingLicenseResponse. Every scalar field, dates
 * included, holds the raw JSON String, so any date formatting or comparison must parse it first.
 */
package app.celebrity.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrivingLicense {

    /**
     * id is a String here, unlike the Integer ids of Category and Celebrity.
     */
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("dl_no")
    public String dlNo;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("dob")
    public String dob;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("date_of_issue")
    public String dateOfIssue;
    @Expose
    @SerializedName("transport_from")
    public String transportFrom;
    @Expose
    @SerializedName("transport_to")
    public String transportTo;
    @Expose
    @SerializedName("non_transport_from")
    public String nonTransportFrom;
    @Expose
    @SerializedName("non_transport_to")
    public String nonTransportTo;
    @Expose
    @SerializedName("hazardous_valid_till")
    public String hazardousValidTill;
    @Expose
    @SerializedName("hill_valid_till")
    public String hillValidTill;
    @Expose
    @SerializedName("last_transaction_at")
    public String lastTransactionAt;
    @Expose
    @SerializedName("source")
    public String source;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Declared as List<Object>, so Gson fills it with its generic forms: JSON objects as maps,
     * numbers as Double, strings as String; check types before casting.
     */
    @Expose
    @SerializedName("dl_class")
    public List<Object> dlClass = null;

    public DrivingLicense() {
    }

}
