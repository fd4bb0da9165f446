package common.model;

import android.os.Parcelable;

/**
 * A model that travels between components as a Parcel.
 */
public interface ParcelableItem extends Parcelable {
}
