/*
 * Carries twelve display strings between screens through a Parcel. writeToParcel writes the fields
 * in declaration order, and the Parcel constructor reads them back in that same order straight
 * into the public constructor, so the two lists must stay aligned. CREATOR is the field the
 * Android framework looks up to rebuild the object.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vehicle as OwnerInfoActivity shows it, passed to it under "reg". The owner lookup fills the
 * fatherName, currentAddress and presentAddress slots with the registration, chassis and engine
 * numbers (the reply has no family or address data); VehicleLabels names each slot by what it holds.
 */
public class VehicleInfo implements Parcelable {
    public String ownerName;
    public String fatherName;
    public String currentAddress;
    public String presentAddress;
    public String fuelType;
    public String insuranceValidity;
    public String makerModel;
    public String registrationDate;
    public String vehicleClass;
    public String regAuthority;
    public String vehicleNo;
    public String registrationValidity;

    public VehicleInfo(String ownerName, String fatherName, String currentAddress, String presentAddress,
                       String fuelType, String insuranceValidity, String makerModel, String registrationDate,
                       String vehicleClass, String regAuthority, String vehicleNo, String registrationValidity) {
        this.ownerName = ownerName;
        this.fatherName = fatherName;
        this.currentAddress = currentAddress;
        this.presentAddress = presentAddress;
        this.fuelType = fuelType;
        this.insuranceValidity = insuranceValidity;
        this.makerModel = makerModel;
        this.registrationDate = registrationDate;
        this.vehicleClass = vehicleClass;
        this.regAuthority = regAuthority;
        this.vehicleNo = vehicleNo;
        this.registrationValidity = registrationValidity;
    }

    protected VehicleInfo(Parcel in) {
        // Java evaluates arguments left to right, so the twelve readString calls take values in
        // the order writeToParcel wrote them; moving one field in either place swaps values
        // between slots.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so empty slots
        // survive the round trip.
        dest.writeString(ownerName);
        dest.writeString(fatherName);
        dest.writeString(currentAddress);
        dest.writeString(presentAddress);
        dest.writeString(fuelType);
        dest.writeString(insuranceValidity);
        dest.writeString(makerModel);
        dest.writeString(registrationDate);
        dest.writeString(vehicleClass);
        dest.writeString(regAuthority);
        dest.writeString(vehicleNo);
        dest.writeString(registrationValidity);
    }

    @Override
    public int describeContents() {
        // 0 means the object writes no file descriptors into the Parcel.
        return 0;
    }

    public static final Creator<VehicleInfo> CREATOR = new Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel in) {
            return new VehicleInfo(in);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            // Only allocates the array; its entries stay null until they are filled.
            return new VehicleInfo[size];
        }
    };
}
