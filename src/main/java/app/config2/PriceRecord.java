/*
 * Holds one place's identity, position, name, opening status, rating, address and optional contact
 * fields, and carries it between Android components as a Parcel. writeToParcel and the Parcel
 * constructor walk the same ten fields in the same order, and CREATOR is how the platform reaches
 * that constructor when unpacking.
 */
package app.config2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nearby place with its location, opening status, rating and contact details, passable as a Parcel.
 */
public class PriceRecord implements Parcelable {
    public String placeId;
    public String name;
    public String openStatus;
    public String phoneNumber;
    public String website;
    public String shareLink;
    public Double latitude;
    public Double longitude;
    public Double rating;
    public String address;

    /**
     * Leaves phoneNumber, website and shareLink null.
     */
    public PriceRecord(String placeId, Double latitude, Double longitude, String name, String openStatus, Double rating, String address) {
        this.placeId = placeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.openStatus = openStatus;
        this.rating = rating;
        this.address = address;
    }

    /**
     * Unlike the seven-argument form, this also fills the contact fields, though any of them may
     * still be passed as null, which writeString and readString carry through unchanged.
     */
    public PriceRecord(String placeId, Double latitude, Double longitude, String name, String openStatus, Double rating, String address, String phoneNumber, String website, String shareLink) {
        this.placeId = placeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.rating = rating;
        this.address = address;
        this.openStatus = openStatus;
        this.phoneNumber = phoneNumber;
        this.website = website;
        this.shareLink = shareLink;
    }

    public Double getRating() {
        return this.rating;
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * latitude, longitude and rating are unboxed here, so a null in any of them throws. Write order
     * must match PriceRecord(Parcel).
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(name);
        dest.writeString(openStatus);
        dest.writeDouble(rating);
        dest.writeString(address);
        dest.writeString(phoneNumber);
        dest.writeString(website);
        dest.writeString(shareLink);
    }

    /**
     * Android looks up this static field by name to rebuild records, and to size arrays of them,
     * when reading a Parcel.
     */
    public static final Parcelable.Creator<PriceRecord> CREATOR = new Parcelable.Creator<PriceRecord>() {
        public PriceRecord createFromParcel(Parcel source) {
            return new PriceRecord(source);
        }

        public PriceRecord[] newArray(int size) {
            return new PriceRecord[size];
        }
    };

    /**
     * Reads back in writeToParcel's order; since readDouble yields a primitive, latitude,
     * longitude and rating are never null after a round trip, while a null string field comes back
     * as null.
     */
    public PriceRecord(Parcel source) {
        this.placeId = source.readString();
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
        this.name = source.readString();
        this.openStatus = source.readString();
        this.rating = source.readDouble();
        this.address = source.readString();
        this.phoneNumber = source.readString();
        this.website = source.readString();
        this.shareLink = source.readString();
    }

}
