package app.config2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A priced place with its location and contact details, passable as a Parcel.
 */
public class PriceRecord implements Parcelable {
    public String title;
    public String address;
    public String phone;
    public String note;
    public String region;
    public String zone;
    public Double latitude;
    public Double longitude;
    public Double price;
    public String label;

    /**
     * Leaves note, region and zone null.
     */
    public PriceRecord(String title, Double latitude, Double longitude, String address, String phone, Double price, String label) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.phone = phone;
        this.price = price;
        this.label = label;
    }

    public PriceRecord(String title, Double latitude, Double longitude, String address, String phone, Double price, String label, String note, String region, String zone) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.price = price;
        this.label = label;
        this.phone = phone;
        this.note = note;
        this.region = region;
        this.zone = zone;
    }

    public Double getPrice() {
        return this.price;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * latitude, longitude and price are unboxed here, so a null in any of them throws. Write order
     * must match PriceRecord(Parcel).
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeDouble(price);
        dest.writeString(label);
        dest.writeString(note);
        dest.writeString(region);
        dest.writeString(zone);
    }

    public static final Parcelable.Creator<PriceRecord> CREATOR = new Parcelable.Creator<PriceRecord>() {
        public PriceRecord createFromParcel(Parcel source) {
            return new PriceRecord(source);
        }

        public PriceRecord[] newArray(int size) {
            return new PriceRecord[size];
        }
    };

    public PriceRecord(Parcel source) {
        this.title = source.readString();
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
        this.address = source.readString();
        this.phone = source.readString();
        this.price = source.readDouble();
        this.label = source.readString();
        this.note = source.readString();
        this.region = source.readString();
        this.zone = source.readString();
    }

}
