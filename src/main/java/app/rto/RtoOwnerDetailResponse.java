/*
 * Gson target for the owner lookup reply. The outer object holds one VehicleData, whose fields are
 * filled by matching the JSON keys named in @SerializedName, and plain getters hand those fields
 * to callers.
 */
package app.rto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the owner lookup (rto_owner_detail.php): the vehicle under "data", snake_case keys as
 * in the RC model (app.celebrity.model.RegistrationCertificate).
 */
public class RtoOwnerDetailResponse {
    @Expose
    @SerializedName("data")
    public VehicleData data;

    public VehicleData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RtoOwnerDetailResponse{data=" + data + '}';
    }

    /**
     * Static, so Gson can create it without an outer instance. Every field is a string exactly as
     * the reply sends it, dates included, with no parsing.
     */
    public static class VehicleData {
        @Expose
        @SerializedName("owner_name")
        public String ownerName;
        @Expose
        @SerializedName("reg_no")
        public String regNo;
        @Expose
        @SerializedName("chassis_no")
        public String chassisNo;
        @Expose
        @SerializedName("engine_no")
        public String engineNo;
        @Expose
        @SerializedName("fuel_type")
        public String fuelType;
        @Expose
        @SerializedName("insurance_upto")
        public String insuranceUpto;
        @Expose
        @SerializedName("maker_model")
        public String makerModel;
        @Expose
        @SerializedName("reg_date")
        public String regDate;
        @Expose
        @SerializedName("vehicle_class")
        public String vehicleClass;
        @Expose
        @SerializedName("fitness_upto")
        public String fitnessUpto;

        public String getOwnerName() {
            return ownerName;
        }

        public String getRegNo() {
            return regNo;
        }

        public String getChassisNo() {
            return chassisNo;
        }

        public String getEngineNo() {
            return engineNo;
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

        public String getRegDate() {
            return regDate;
        }

        public String getVehicleClass() {
            return vehicleClass;
        }

        public String getFitnessUpto() {
            return fitnessUpto;
        }

        @Override
        public String toString() {
            // Prints only the owner name, registration number and model, leaving the other fields
            // out of logs.
            return "VehicleData{ownerName='" + ownerName + "', regNo='" + regNo + "', makerModel='" + makerModel + "'}";
        }
    }
}
