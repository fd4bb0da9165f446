/*
 * Shows the details of one vehicle registration, passed in the launching Intent, as a list of
 * label and value rows, with a native banner ad and a share button. onCreate sets up the window,
 * ad, back button and list, then calls populateDetails. populateDetails reads the "reg" parcelable
 * list, turns its first entry into DisplayData rows and attaches the adapter. onClick later reads
 * the same vehicleDetails list to build plain-text share content, so it depends on populateDetails
 * having run first.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.global;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import app.adapter.DisplayDataAdapter;
import app.listener.BackClickListener;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.listener.VehicleLabels;
import app.model.DisplayData;
import app.model.VehicleInfo;
import app.rto.exam.prep.core.base.AdsHelper;

import java.util.ArrayList;

public class OwnerInfoActivity extends AdsHelper implements View.OnClickListener {

    public RecyclerView detailsList;
    public ArrayList<DisplayData> vehicleDetails;
    public ArrayList<VehicleInfo> registrations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView and hides the status bar on this
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_owner_info);

        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1), (CardView) findViewById(R.id.cd_ad_view1));

        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));

        registrations = new ArrayList<>();

        findViewById(R.id.btnShare).setOnClickListener(this);
        detailsList = findViewById(R.id.rvVehicleDetails);
        // The list's own size does not depend on its content, so RecyclerView can skip resizing
        // itself when items change.
        detailsList.setHasFixedSize(true);

        detailsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vehicleDetails = new ArrayList<>();

        Bundle extras = getIntent().getExtras();

        populateDetails();
    }

    public void populateDetails() {

        // Precondition: the Intent must carry a non-empty "reg" list. With no extras, no such key
        // or an empty list, getExtras(), get(0) or the list access throws and the screen fails to
        // open. Only the first registration is ever shown.
        registrations = getIntent().getExtras().getParcelableArrayList("reg");
        VehicleInfo registration = registrations.get(0);
        // Order matters: position i here is paired with VehicleLabels.labels[i], so the labels
        // array must hold at least these twelve entries, in this order.
        String[] items = {

                registration.ownerName,
                registration.fatherName,
                registration.currentAddress,
                registration.presentAddress,
                registration.registrationDate,
                registration.makerModel,
                registration.fuelType,
                registration.vehicleClass,
                registration.registrationValidity,
                registration.insuranceValidity,
                registration.regAuthority,
                registration.vehicleNo,

        };

        for (int index = 0; index < items.length; index++) {
            DisplayData data = new DisplayData();
            data.key = VehicleLabels.labels[index];
            data.value = items[index];
            // Rows are appended, not replaced, so a second call would list each field twice.
            vehicleDetails.add(data);
        }
        detailsList.setAdapter(new DisplayDataAdapter(vehicleDetails, this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnShare) {
            try {

                String playStoreUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append("Vehicle Registration Details:");
                urlBuilder.append("\n");
                for (int index = 0; index < vehicleDetails.size(); index++) {
                    // Concatenation turns the Spanned from Html.fromHtml into plain text, so only
                    // "- " reaches the share text, without bold. Each line reads like "- label  :
                    // value".
                    urlBuilder.append(Html.fromHtml("<b>- </b>") + vehicleDetails.get(index).getKey() + "  : " + vehicleDetails.get(index).getValue());
                    urlBuilder.append("\n");
                }
                urlBuilder.append("\n")
                        .append("For information of other vehicles, download Vehicle rtoexamprepairation app. ")
                        .append("\n").append(playStoreUrl);

                final String shareText = urlBuilder.toString();

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Vehicle rtoexamprepairation");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                // Any exception while building or launching the share is only printed, so the tap
                // then does nothing visible.
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.app_name)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
