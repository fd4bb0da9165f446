/*
 * Serves favourite places through a content provider backed by one SQLite table, which
 * PlaceDbHelper creates when the database is first opened. Every URI maps to that same table, and
 * the selection and its arguments go straight to SQLite. Each write notifies the given URI, and
 * query cursors watch that URI, so open lists reload after an insert, update or delete. onCreate
 * must have run before any other call, since every method reads dbHelper.
 */
package app.config2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The favourite places (PlaceContract.PlaceUris.placeUri), kept in a SQLite table whose columns
 * are the ones PlaceDetailFragment writes and the widget reads. One row per place_id.
 */
public class PlaceProvider extends ContentProvider {

    public static final String TABLE = "place";

    public PlaceDbHelper dbHelper;

    public static class PlaceDbHelper extends SQLiteOpenHelper {

        public PlaceDbHelper(Context context) {
            // Version 1: the table is built once, by onCreate, when places.db does not yet exist.
            super(context, "places.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "place_id TEXT PRIMARY KEY, "
                    + "place_latitude REAL, "
                    + "place_longitude REAL, "
                    + "place_name TEXT, "
                    + "place_opening_hour_status TEXT, "
                    + "place_rating REAL, "
                    + "place_address TEXT, "
                    + "place_phone_number TEXT, "
                    + "place_website TEXT, "
                    + "place_share_link TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        dbHelper = new PlaceDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri plays no part in which rows come back; only projection, selection and sortOrder
        // shape the result.
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + PlaceContract.contentUri.getAuthority() + "." + TABLE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE on the place_id primary key turns a second save of the same place into
        // an overwrite, which keeps one row per place.
        dbHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, values.getAsString("place_id"));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection makes SQLite delete every row, and count then holds how many rows were
        // removed.
        int count = dbHelper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
