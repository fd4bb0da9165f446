/*
 * Holds the content provider base URI and the "place" URI that stores, queries and deletes
 * favourite places.
 */
package app.config2;

import android.net.Uri;

public class PlaceContract {

    public static final Uri contentUri = Uri.parse("content://com.renvenia.exam.prepairation.rtoexamprepairation");

    public static final class PlaceUris{
        public static final Uri placeUri = Uri.withAppendedPath(PlaceContract.contentUri, "place");
    }
}
