/*
 * Holds one city's petrol and diesel prices with their changes, plus ids and names, and passes
 * them between components as a Parcel whose field order writeToParcel and the Parcel constructor
 * share.
 */
package app.ui.favourite.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class CityPrice implements Parcelable {

    /**
     * CityListAdapter checks cityId for selection and uses rowId as the list row id.
     */
    public int cityId;
    public int rowId;

    public String cityName;
    public String stateName;

    public double petrolPrice;
    public double dieselPrice;

    public double petrolDiff;
    public double dieselDiff;

    /**
     * Not written to the Parcel, so it is null on any unpacked copy.
     */
    public Date lastUpdated;

    /**
     * Leaves the ids and prices at 0, and the strings and date null, until they are set.
     */
    public CityPrice() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cityId);
        dest.writeInt(rowId);
        dest.writeString(cityName);
        dest.writeString(stateName);
        dest.writeDouble(petrolPrice);
        dest.writeDouble(dieselPrice);
        dest.writeDouble(petrolDiff);
        dest.writeDouble(dieselDiff);
    }

    public static final Parcelable.Creator<CityPrice> CREATOR = new Parcelable.Creator<CityPrice>() {
        public CityPrice createFromParcel(Parcel source) {
            return new CityPrice(source);
        }

        public CityPrice[] newArray(int size) {
            return new CityPrice[size];
        }
    };

    public CityPrice(Parcel source) {
        this.cityId = source.readInt();
        this.rowId = source.readInt();
        this.cityName = source.readString();
        this.stateName = source.readString();
        this.petrolPrice = source.readDouble();
        this.dieselPrice = source.readDouble();
        this.petrolDiff = source.readDouble();
        this.dieselDiff = source.readDouble();
    }
}
