/*
 * Maps a display name to a service type by its position in two parallel arrays.
 */
package app.nearby.place;

import java.util.Arrays;

/**
 * The kinds of nearby place the app looks for: TYPES by the names the home tiles show, and at the
 * same positions the types the Places service knows them by.
 */
public class PlaceTypes {

    public static final String[] TYPES = {"PETROL PUMP", "RTO OFFICE", "CNG STATIONS", "POLICE STATION", "ATM", "HOSPITAL"};

    /** CNG stations have no type of their own in the Places service; they are fuel stations. */
    public static final String[] SERVICE_TYPES = {"gas_station", "local_government_office", "gas_station", "police", "atm", "hospital"};

    /** The Places service's type for one of TYPES. */
    public static String serviceType(String type) {
        // Example: ATM sits at index 4, so it gives atm. A name not in TYPES gives index -1, and
        // the array access throws ArrayIndexOutOfBoundsException.
        return SERVICE_TYPES[Arrays.asList(TYPES).indexOf(type)];
    }
}
