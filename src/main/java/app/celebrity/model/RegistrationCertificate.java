/*
 * Gson model for a vehicle registration record inside RcResponse. Each field maps to one
 * snake_case JSON key, and every value, dates and numbers alike, is held as the raw String from
 * the reply. Getters cover the display fields; id, regPrefix, regSuffix, ownerName, noc, fuelNorms
 * and the timestamps are reached through the public fields.
 */
package app.celebrity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationCertificate {
    @Expose
    @SerializedName("id")
    public String id;
    /**
     * The registration number comes split into prefix and suffix, parallel to the two form fields
     * that findRegistrationCertificate posts.
     */
    @Expose
    @SerializedName("reg_prefix")
    public String regPrefix;
    @Expose
    @SerializedName("reg_suffix")
    public String regSuffix;
    @Expose
    @SerializedName("chassis_no")
    public String chassisNo;
    @Expose
    @SerializedName("engine_no")
    public String engineNo;
    @Expose
    @SerializedName("reg_date")
    public String regDate;
    @Expose
    @SerializedName("maker_model")
    public String makerModel;
    @Expose
    @SerializedName("vehicle_class")
    public String vehicleClass;
    @Expose
    @SerializedName("fuel_type")
    public String fuelType;
    @Expose
    @SerializedName("reg_authority")
    public String regAuthority;
    @Expose
    @SerializedName("owner_name")
    public String ownerName;
    /**
     * The fitness, insurance and road tax fields are validity end dates kept as text; parse them
     * before comparing.
     */
    @Expose
    @SerializedName("fitness_upto")
    public String fitnessUpto;
    @Expose
    @SerializedName("insurance_upto")
    public String insuranceUpto;
    @Expose
    @SerializedName("road_tax_upto")
    public String roadTaxUpto;
    @Expose
    @SerializedName("noc")
    public String noc;
    @Expose
    @SerializedName("fuel_norms")
    public String fuelNorms;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("updated_at")
    public String updatedAt;

    public RegistrationCertificate() {
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getFitnessUpto() {
        return fitnessUpto;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }

    public String getMakerModel() {
        return makerModel;
    }

    public String getRegAuthority() {
        return regAuthority;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRoadTaxUpto() {
        return roadTaxUpto;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }
}
