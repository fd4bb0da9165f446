/*
 * Drives owner search, the owner-details screen, the SMS composer and the licence check under
 * Robolectric, using replies from the stub server. Screens are either opened the way a user
 * reaches them, by tapping a home tile and building the intent it started, or built directly. A
 * search shows a loading dialog that its reply closes, and closedLoadingDialog waits on that
 * dialog before the tests look for the result. Tests also change shared state: the shadow
 * connectivity's active network, and ApiClient.baseUrl to make a request fail.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata;

import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.idleUntil;
import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.CheckLicenceActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.SearchOwnerActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.SendSMSActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.global.OwnerInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.celebrity.network.ApiClient;
import app.model.VehicleInfo;

/** Owner search, owner details, send SMS and licence check, against the stub server's data. */
@RunWith(RobolectricTestRunner.class)
public class OwnerLicenceSmsTest {

    /** Opens the home screen, taps a tile and opens the screen it started. */
    private static <T extends Activity> T openFromHome(int tile, Class<T> screen) {
        // A fresh home screen is built on each call. The tile's click records an intent that
        // nextStarted finds by its class.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tile).performClick();
        Intent opened = nextStarted(screen);
        assertNotNull(screen.getSimpleName() + " opened from home", opened);
        // The screen is built from the intent that was started, so it gets the same extras as on a
        // device.
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /**
     * parts must hold at least four strings, or parts[3] throws. They fill the four fields in
     * order before the search is sent.
     */
    private static SearchOwnerActivity search(SearchOwnerActivity screen, String... parts) {
        screen.firstField.setText(parts[0]);
        screen.secondField.setText(parts[1]);
        screen.thirdField.setText(parts[2]);
        screen.fourthField.setText(parts[3]);
        screen.searchButton.performClick();
        return screen;
    }

    /** The loading dialog: shown by the search, closed by its reply. */
    private static Dialog closedLoadingDialog() {
        // Idling first runs the work posted by the click, so the dialog exists before it is
        // fetched as the latest.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull("loading dialog shown", loading);
        assertNotNull(loading.findViewById(R.id.iv_loading));
        // Waits up to 10 s for the reply to dismiss the dialog. The dialog is returned for callers
        // that need it.
        idleUntil("loading dialog closed", () -> !loading.isShowing(), 10000);
        return loading;
    }

    @Test
    public void searchOwnerOpensOwnerDetails() {
        search(openFromHome(R.id.lay1, SearchOwnerActivity.class), "mh", "01", "ab", "1234");
        Intent[] details = new Intent[1];
        // A lambda cannot assign a local, so a one-slot array carries the intent out. The
        // condition both fetches the intent and tests it.
        idleUntil("owner details opened", () -> (details[0] = nextStarted(OwnerInfoActivity.class)) != null, 10000);
        closedLoadingDialog();
        // The search typed "mh", "01", "ab", "1234", and the stub's record comes back under "reg"
        // with vehicleNo "MH01AB1234".
        ArrayList<VehicleInfo> found = details[0].getExtras().getParcelableArrayList("reg");
        assertEquals("RAHUL SHARMA", found.get(0).ownerName);
        assertEquals("MH01AB1234", found.get(0).vehicleNo);
        assertEquals("MARUTI SUZUKI SWIFT VXI", found.get(0).makerModel);
        assertEquals("2031-03-14", found.get(0).registrationValidity);
    }

    @Test
    public void ownerDetailsListsRowsSharesAndGoesBack() {
        ArrayList<VehicleInfo> vehicles = new ArrayList<>();
        // Twelve values build one vehicle, and the details list shows one row for each of them,
        // hence the 12 items asserted below.
        vehicles.add(new VehicleInfo("RAHUL SHARMA", "MH01AB1234", "MA3WPIF7Y47120147", "D13A1234567", "PETROL",
                "2026-03-14", "MARUTI SUZUKI SWIFT VXI", "2016-03-15", "MOTOR CAR (LMV)", "Rto name", "MH01AB1234", "2031-03-14"));
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("reg", vehicles);
        OwnerInfoActivity screen = Robolectric.buildActivity(OwnerInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnerInfoActivity.class).putExtras(extras)).setup().get();

        RecyclerView rows = screen.findViewById(R.id.rvVehicleDetails);
        assertEquals(12, rows.getAdapter().getItemCount());
        assertRow(rows, 0, "Owner Name", "RAHUL SHARMA");
        // Row 2 shows the chassis number, the third value given to the constructor.
        assertRow(rows, 2, "Chassis No", "MA3WPIF7Y47120147");

        screen.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser around a text intent, and the text holds "label  : value" lines
        // with the spacing exactly as asserted.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Owner Name  : RAHUL SHARMA") && text.contains("Engine No  : D13A1234567"));

        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());
    }

    private static void assertRow(RecyclerView rows, int position, String label, String value) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. Rows 0 and
        // 2 sit at the top of the list.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        assertEquals(label, ((TextView) row.itemView.findViewById(R.id.emptxt)).getText().toString());
        assertEquals(value, ((TextView) row.itemView.findViewById(R.id.empInformation)).getText().toString());
    }

    @Test
    public void sendSmsOpensComposerToServiceNumber() {
        SendSMSActivity screen = openFromHome(R.id.lay3, SendSMSActivity.class);
        screen.sendButton.performClick();
        assertEquals("Please Enter Vehicle Number", ShadowToast.getTextOfLatestToast());
        // An empty field gives only a toast, and no intent is started.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The surrounding spaces do not reach the message: " MH01AB1234 " becomes the body "VAHAN
        // MH01AB1234".
        screen.vehicleNoField.setText(" MH01AB1234 ");
        screen.sendButton.performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // This MIME type with ACTION_VIEW opens the SMS composer, and the number and body travel
        // as the "address" and "sms_body" extras.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("7738299899", sms.getStringExtra("address"));
        assertEquals("VAHAN MH01AB1234", sms.getStringExtra("sms_body"));
    }

    @Test
    public void checkLicenceFromHomeTileShowsHolderStatusAndValidity() {
        CheckLicenceActivity screen = openFromHome(R.id.lay4, CheckLicenceActivity.class);
        // The number is typed in lower case. The stub's holder, status and validity are still
        // expected in the result.
        screen.licenceNoField.setText("mh1420110062821");
        screen.searchButton.performClick();
        closedLoadingDialog();
        // The result text is set after the reply arrives, so the test waits for it to become
        // non-empty.
        idleUntil("licence shown", () -> screen.resultText.getText().length() > 0, 10000);
        String shown = screen.resultText.getText().toString();
        assertTrue(shown, shown.contains("RAHUL SHARMA") && shown.contains("ACTIVE") && shown.contains("2031-04-01"));
    }

    @Test
    public void searchRefusesEmptyFieldsAndNoNetwork() {
        // The fourth field holds a single space, which still counts as an empty number.
        SearchOwnerActivity screen = search(Robolectric.buildActivity(SearchOwnerActivity.class).setup().get(), "", "", "", " ");
        assertEquals("Please Enter Vehicle Number", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed after the screen is up, so the next search with a full number is
        // refused with the internet toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search(screen, "MH", "01", "AB", "1234");
        assertEquals("Please Enable Internet Connection...", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog was ever created in this test, which shows that no request was sent.
        assertNull("no search was sent", ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownRegistrationClosesDialogAndOpensNothing() {
        // The stub has no record for this registration, yet the loading dialog is still closed.
        SearchOwnerActivity screen = search(Robolectric.buildActivity(SearchOwnerActivity.class).setup().get(), "MH", "01", "ZZ", "9999");
        closedLoadingDialog();
        assertNull(nextStarted(OwnerInfoActivity.class));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unknownLicenceSaysNotFoundAndAFailedRequestSaysSo() {
        CheckLicenceActivity screen = Robolectric.buildActivity(CheckLicenceActivity.class).setup().get();
        screen.licenceNoField.setText("XX0000000000000");
        screen.searchButton.performClick();
        closedLoadingDialog();
        idleUntil("reply shown", () -> screen.resultText.getText().length() > 0, 10000);
        assertEquals("Licence not found", screen.resultText.getText().toString());

        // The second search on the same screen then cannot connect.
        ApiClient.baseUrl = "http://127.0.0.1:1/";   // nothing answers there
        screen.searchButton.performClick();
        closedLoadingDialog();
        // The text already holds the first reply, so the wait is for it to change rather than to
        // become non-empty.
        idleUntil("failure shown", () -> !screen.resultText.getText().toString().equals("Licence not found"), 10000);
        assertEquals("Search failed, please try again later", screen.resultText.getText().toString());
    }

    @Test
    public void backClosesTheScreenAndStartsNoSecondHome() {
        // Each screen is built directly rather than from home.
        for (Class<? extends Activity> cls : Arrays.asList(SearchOwnerActivity.class, CheckLicenceActivity.class, SendSMSActivity.class)) {
            Activity screen = Robolectric.buildActivity(cls).setup().get();
            screen.onBackPressed();
            assertTrue(cls.getSimpleName(), screen.isFinishing());
            // Back only finishes the screen, and MainActivity is not started again.
            assertNull(cls.getSimpleName(), nextStarted(MainActivity.class));
        }
    }
}
