package app.celebrity.model;

import b.h.d.t.a_2;
import b.h.d.t.c_2;

/**
 * Every field, including the dates, is a raw string, and no value is checked or parsed here.
 * Getters exist only for some fields. id, regPrefix, regSuffix, ownerName, noc, fuelNorms,
 * createdAt and updatedAt must be read through the public fields. Format dates before showing
 * them, since they arrive unparsed.
 */
public class RegistrationCertificate {
    @a_2
    @c_2("id")
    public String id;
    @a_2
    @c_2("reg_prefix")
    public String regPrefix;
    @a_2
    @c_2("reg_suffix")
    public String regSuffix;
    @a_2
    @c_2("chassis_no")
    public String chassisNo;
    @a_2
    @c_2("engine_no")
    public String engineNo;
    @a_2
    @c_2("reg_date")
    public String regDate;
    @a_2
    @c_2("maker_model")
    public String makerModel;
    @a_2
    @c_2("vehicle_class")
    public String vehicleClass;
    @a_2
    @c_2("fuel_type")
    public String fuelType;
    @a_2
    @c_2("reg_authority")
    public String regAuthority;
    @a_2
    @c_2("owner_name")
    public String ownerName;
    @a_2
    @c_2("fitness_upto")
    public String fitnessUpto;
    @a_2
    @c_2("insurance_upto")
    public String insuranceUpto;
    @a_2
    @c_2("road_tax_upto")
    public String roadTaxUpto;
    @a_2
    @c_2("noc")
    public String noc;
    @a_2
    @c_2("fuel_norms")
    public String fuelNorms;
    @a_2
    @c_2("created_at")
    public String createdAt;
    @a_2
    @c_2("updated_at")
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
