/*
 * Shows one place passed in the fragment arguments and lets the user call its phone, open its
 * website and add or remove it in the favourites provider at PlaceUris.placeUri. onCreateView
 * inflates the views, reads placeInfo from the arguments, wires the click handlers and then
 * queries the provider to pick the filled or bordered favourite icon. The map arrives later
 * through onMapReady, which reads the current location as a "lat,lng" string from shared
 * preferences. It then draws markers for the current location and the place, joined by a line. On
 * API 23 and above a call needs CALL_PHONE, and request code 100 ties requestPermissions to
 * onRequestPermissionsResult, which places the call once the permission is granted.
 */
package app.config2;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PlaceDetailFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Bound in onCreateView and written once from placeInfo there.
     */
    public TextView addressTextView, phoneTextView, websiteTextView, statusTextView;
    public ImageView favouriteIcon;
    public GoogleMap map;
    /**
     * Set from the arguments in onCreateView and read later by the click handlers, callPhoneNumber
     * and onMapReady.
     */
    public PriceRecord placeInfo;

    /**
     * Static entry used by the phone click handler, which goes straight to callPhoneNumber.
     */
    public static void startCall(PlaceDetailFragment fragment){
        fragment.callPhoneNumber();
    }

    /**
     * Only numbers starting with '+' are dialled. The "Phone Number Not Registered" fallback from
     * PlaceDetailsListener starts with 'P', so it shows the toast instead. ACTION_CALL dials at
     * once and needs CALL_PHONE, so on API 23 and above the callers reach here only after checking
     * or receiving that permission.
     */
    @SuppressLint("MissingPermission")
    public final void callPhoneNumber() {
        if (this.placeInfo.phoneNumber.charAt(0) == '+') {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + this.placeInfo.phoneNumber));
            getContext().startActivity(intent);
        } else {
            Toast.makeText(getActivity(), R.string.phone_number_not_registered_string, Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_place_about_detail, container, false);

        // The map fragment is looked up by R.id.map in the activity's framework fragment manager,
        // and getMapAsync later hands the map to onMapReady.
        MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager()
                .findFragmentById(R.id.map);

        mapFragment.getMapAsync(this);

        addressTextView = view.findViewById(R.id.location_address_text_view);
        phoneTextView = view.findViewById(R.id.location_phone_number_text_view);
        websiteTextView = view.findViewById(R.id.location_website_text_view);
        statusTextView = view.findViewById(R.id.location_status_text_view);
        this.favouriteIcon = view.findViewById(R.id.location_favourite_icon);

        ImageView addressIcon = view.findViewById(R.id.small_location_icon);
        ImageView phoneIcon = view.findViewById(R.id.small_phone_icon);
        ImageView websiteIcon = view.findViewById(R.id.small_website_icon);
        ImageView statusIcon = view.findViewById(R.id.small_location_status_icon);
        // All four row icons are tinted with the primary color.
        addressIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_primary));
        phoneIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_primary));
        websiteIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_primary));
        statusIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_primary));

        Bundle args = getArguments();

        // The key matches the one PlaceDetailsListener uses when it fills infoBundle with the
        // parsed PriceRecord.
        this.placeInfo = args.getParcelable("current_location_data");

        // On API 23 and above, a missing CALL_PHONE either shows a rationale dialog or requests it
        // directly, with the call placed later in onRequestPermissionsResult. When the permission
        // is granted, or on older versions, the call starts immediately.
        view.findViewById(R.id.location_phone_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if(getActivity().checkSelfPermission("android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED){
                        // This is true when the user has denied the permission before, so the
                        // dialog explains the request before asking again.
                        if(shouldShowRequestPermissionRationale("android.permission.CALL_PHONE")){
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.call_permission_title)
                                    .setMessage(R.string.call_permission_message)
                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Request code 100 is the value
                                            // onRequestPermissionsResult checks before calling.
                                            requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 100);
                                        }
                                    })
                                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                        // Choosing "no" only dismisses the dialog and no request
                                        // is made.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        }else{
                            requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 100);
                        }
                    }else{
                        startCall(PlaceDetailFragment.this);
                    }
                }else{
                    startCall(PlaceDetailFragment.this);
                }
            }
        });

        view.findViewById(R.id.location_website_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only values starting with 'h' are opened as links. The "Website Not Registered"
                // fallback starts with 'W', so it falls to the toast.
                if (placeInfo.website.charAt(0) == 'h') {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(placeInfo.website));
                    getActivity().startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), R.string.website_not_registered_string, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The four text rows are filled only when the arguments carried a place.
        if (this.placeInfo != null) {
            addressTextView.setText(this.placeInfo.address);
            phoneTextView.setText(this.placeInfo.phoneNumber);
            websiteTextView.setText(this.placeInfo.website);
            statusTextView.setText(this.placeInfo.openStatus);
        }

        // Toggles the place in the favourites content provider
        view.findViewById(R.id.location_favourite_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite state is read from the icon itself: the bordered drawable means
                // "not saved yet". Comparing ConstantState with a freshly loaded drawable tells
                // whether both come from the same resource.
                if(favouriteIcon.getDrawable().getConstantState().equals(ContextCompat.getDrawable(getActivity(), R.drawable.ic_favorite_border_white).getConstantState())){
                    ContentValues values = new ContentValues();
                    // The ten column names used here must match those the provider stores. The
                    // same "place_id" column is used by the delete below and by the lookup at the
                    // end of onCreateView.
                    values.put("place_id", placeInfo.placeId);
                    values.put("place_latitude", placeInfo.latitude);
                    values.put("place_longitude", placeInfo.longitude);
                    values.put("place_name", placeInfo.name);
                    values.put("place_opening_hour_status", placeInfo.openStatus);
                    values.put("place_rating", placeInfo.rating);
                    values.put("place_address", placeInfo.address);
                    values.put("place_phone_number",placeInfo.phoneNumber);
                    values.put("place_website", placeInfo.website);
                    values.put("place_share_link", placeInfo.shareLink);
                    getContext().getContentResolver().insert(PlaceContract.PlaceUris.placeUri, values);
                    // The icon is swapped right after the insert so the next tap takes the delete
                    // branch.
                    favouriteIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_favorite_white));
                    Toast.makeText(getActivity(), R.string.place_added_to_favourite_string, Toast.LENGTH_SHORT).show();
                }else{
                    // All rows whose place_id equals this place's id are removed.
                    getContext().getContentResolver().delete(PlaceContract.PlaceUris.placeUri, "place_id=?", new String[]{placeInfo.placeId});
                    favouriteIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_favorite_border_white));
                    Toast.makeText(getActivity(), R.string.place_removed_to_favourite_string, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Collects every stored place_id and sets check when this place's id is among them. An
        // empty provider leaves check false, which shows the bordered icon.
        boolean check = false;
        final String place_id = placeInfo.placeId;
        final Uri query_uri = PlaceContract.PlaceUris.placeUri;
        List<String> place_ids = new ArrayList<>();
        // Null projection, selection and sort order ask for all columns of all rows. The sixth
        // argument is the CancellationSignal, passed as null.
        final Cursor cursor = getContext().getContentResolver().query(query_uri, null, null, null, null, null);
        if(cursor.moveToFirst()){
            do{
                place_ids.add(cursor.getString(cursor.getColumnIndex("place_id")));
            }while(cursor.moveToNext());

            if(place_ids.size() != 0){
                for(int i=0;i<place_ids.size();i++){
                    if(place_ids.get(i).equals(place_id)){
                        check = true;
                        break;
                    }
                }
            }
        }
        // Closed once the ids are copied, since only the list is used afterwards.
        cursor.close();

        // The initial icon matters because the favourite toggle decides between insert and delete
        // from it.
        if(check){
            ((ImageView) view.findViewById(R.id.location_favourite_icon)).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_favorite_white));
        }else{
            ((ImageView) view.findViewById(R.id.location_favourite_icon)).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_favorite_border_white));
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 100 is the code passed to requestPermissions in the phone click handler. An empty
        // grantResults, as when the request is cancelled, places no call.
        if(requestCode == 100){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                callPhoneNumber();
            }
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        PlaceDetailFragment.this.map = googleMap;
        // The same preference file and key that PlaceListAdapter reads hold the current location
        // as "lat,lng". For example, "12.97,77.59" splits into latLngArray[0] = "12.97" and
        // latLngArray[1] = "77.59".
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("shared_preference_key", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("current_location_data", null);

        String latLngArray [] = data.split(",");

        CameraPosition.Builder cameraPositionBuilder = CameraPosition.builder();
        cameraPositionBuilder.target(new LatLng(Double.valueOf(latLngArray[0]), Double.valueOf(latLngArray[1])));
        // Zoom 13 with zero bearing and tilt gives a flat, north-up view. moveCamera jumps there
        // without animation.
        cameraPositionBuilder.zoom(13.0f);
        cameraPositionBuilder.bearing(0.0f);
        cameraPositionBuilder.tilt(0.0f);
        CameraPosition cameraPosition = cameraPositionBuilder.build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // The current location uses the ic_current_location icon, and the place below uses
        // ic_location_on_map, so the two markers can be told apart.
        MarkerOptions currentLocationMarker = new MarkerOptions();
        currentLocationMarker.position(new LatLng(Double.valueOf(latLngArray[0]), Double.valueOf(latLngArray[1])));
        currentLocationMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location));
        map.addMarker(currentLocationMarker);

        MarkerOptions placeMarker = new MarkerOptions();
        placeMarker.position(new LatLng(PlaceDetailFragment.this.placeInfo.latitude, PlaceDetailFragment.this.placeInfo.longitude));
        placeMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_on_map));
        map.addMarker(placeMarker);

        // Line from the current location to the place
        PolylineOptions polylineOptions = new PolylineOptions();
        // A geodesic polyline follows the great-circle path between the two points rather than a
        // straight screen line. The width is 5 screen pixels.
        polylineOptions.geodesic(true);
        polylineOptions.add(new LatLng(Double.valueOf(latLngArray[0]), Double.valueOf(latLngArray[1])));
        polylineOptions.add(new LatLng(PlaceDetailFragment.this.placeInfo.latitude, PlaceDetailFragment.this.placeInfo.longitude));
        polylineOptions.width(5.0f);
        polylineOptions.color(ContextCompat.getColor(getActivity(), R.color.color_primary));
        map.addPolyline(polylineOptions);

    }
}
