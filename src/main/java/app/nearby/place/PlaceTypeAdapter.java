/*
 * Feeds the given strings into the platform's one-line list row, showing each by its toString
 * text.
 */
package app.nearby.place;

import android.content.Context;
import android.widget.ArrayAdapter;

/** Lists the place types (PlaceTypes.TYPES) to choose from, one row each. */
public class PlaceTypeAdapter extends ArrayAdapter<String> {

    public PlaceTypeAdapter(Context context, String[] placeTypes) {
        super(context, android.R.layout.simple_list_item_1, placeTypes);
    }
}
