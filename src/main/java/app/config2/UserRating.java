/*
 * Holds one user's rating of a place so it can travel through a Parcel. writeToParcel and the
 * Parcel constructor must handle the five fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package app.config2;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRating implements Parcelable {

    public String userName;
    public String profileImageUrl;
    public Double rating;
    public String ratingTimeAgo;
    public String description;

    public UserRating(String userName, String profileImageUrl, Double rating, String ratingTimeAgo, String description) {
        this.userName = userName;
        this.profileImageUrl = profileImageUrl;
        this.rating = rating;
        this.ratingTimeAgo = ratingTimeAgo;
        this.description = description;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, one at a time or as arrays,
     * from a Parcel.
     */
    public static final Creator<UserRating> CREATOR = new Creator<UserRating>() {
        @Override
        public UserRating createFromParcel(Parcel in) {
            return new UserRating(in);
        }

        @Override
        public UserRating[] newArray(int size) {
            return new UserRating[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.profileImageUrl);
        // writeDouble takes a primitive, so rating must be non-null here; it comes back through
        // readDouble and is boxed again.
        dest.writeDouble(this.rating);
        dest.writeString(this.ratingTimeAgo);
        dest.writeString(this.description);
    }


    protected UserRating(Parcel in) {
        this.userName = in.readString();
        this.profileImageUrl = in.readString();
        this.rating = in.readDouble();
        this.ratingTimeAgo = in.readString();
        this.description = in.readString();
    }
}
