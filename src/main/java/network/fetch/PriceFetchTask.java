/*
 * Fetches fuel prices on a background thread. buildUrl signs the request with a key derived from
 * the current time in seconds. doInBackground sends a GET, stores a successful body in the
 * app-private file fuel_prices.json and posts message 501 to the handler, or posts 511 on any
 * other status or error. The returned body is empty on failure.
 */
package network.fetch;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import app.config.AdConfig;

import app.config2.AppConfig;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PriceFetchTask extends AsyncTask<String, String, String> {
    public Context context;
    public Handler handler;

    public PriceFetchTask(Context context, Handler handler, String cityList, String priceDate) {
        this.context = context;
        this.handler = handler;
    }
    /**
     * Formatting now in the Asia/Calcutta zone and parsing it back in that same zone gives the
     * current time in whole seconds since the epoch; any failure is logged and yields -1.
     */
    public static long getIndianTimeSeconds() {
        try {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            String dateTimeStamp = dateFormatter.format(new Date());
            long time_stemp = dateFormatter.parse(dateTimeStamp).getTime() / 1000;
            return time_stemp;
        } catch (Exception e) {
            Log.e("tag", "Exception : " + e.getMessage());
        }
        return -1;
    }

    public String buildUrl() {
        String api = "";
        String key = "";
        try {
            long timestamp = getIndianTimeSeconds();
            // If this throws, for example because a -1 timestamp is too short for buildKey's
            // substrings, the catch returns the URL that AdConfig holds under PETROL_PRICE_URL
            // instead.
            key = encodeKey(buildKey(timestamp));
            api = AppConfig.baseUrl + "app-promo/2_mix_app/other/petrol_price.php?time_stemp=" + timestamp + "&key=" + key;
        } catch (Exception e) {
            Log.e("PriceAPICall", "Error in generateParams : " + e.getMessage());
            return AdConfig.getString("PETROL_PRICE_URL");
        }
        return api;
    }
    /**
     * The urls arguments are not read, and the URL always comes from buildUrl.
     */
    public String doInBackground(String... urls) {

        String json = "";
        try {
            /** API call with proper params */
            String apiUrl = buildUrl();
            Log.i("PriceAPICall", "api url : " + apiUrl);

            // Setup Connection
            URL url = new URL(apiUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connecting and reading each wait at most 15 seconds; a timeout lands in the outer
            // catch and posts 511.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setDoOutput(false);

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                final InputStream responseStream = conn.getInputStream();
                String response = readStream(responseStream);
                try {
                    // Saving the body is best effort: a write failure is swallowed and 501 is
                    // still sent, so a receiver reading this file may not find this response
                    // there.
                    FileOutputStream fos = context.openFileOutput("fuel_prices.json",Context.MODE_PRIVATE);
                    fos.write(response.getBytes());
                    fos.close();
                } catch (Exception e) {
                    // ignore
                }
                handler.sendEmptyMessage(501);
                return response;
            } else {
                handler.sendEmptyMessage(511);
            }
        } catch (Exception exc)
        {
            handler.sendEmptyMessage(511);
        }

        return json;
    }

    public static String buildKey(long timestamp)
    {
        String ts = String.valueOf(timestamp);
        // Takes the digits from index 6 on, then from index 8 on; for "9876543210" this gives
        // "0123" (from 6, reversed), then "10", then "01", so "01231001". The string needs at
        // least 8 characters, or substring throws.
        String key = new StringBuilder(ts.substring(6)).reverse().toString() + ts.substring(8) + new StringBuilder(ts.substring(8)).reverse().toString();

        return key;
    }

    // Replaces each digit with its two-character code from the table
    public static String encodeKey(String plainText)
    {
        String cypherText = "";
        String[] hexArr = {"K0","K1","K2","K3","K4","K5","K6","K7","K8","K9"};
        // Each character must be a digit, because a sign or any other character makes parseInt
        // throw; the output is twice the length of the input.
        for(int i=0; i<plainText.length();i++){
            cypherText += hexArr[Integer.parseInt(""+plainText.charAt(i))];
        }
        return cypherText;
    }

    /**
     * The stream is closed in the finally block whether the read succeeds or fails.
     */
    public static String readStream(InputStream is) throws IOException {
        BufferedReader rd = null;
        StringBuilder sb = new StringBuilder();
        try {
            rd = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = rd.readLine()) != null) {
                // Line endings become '\n', including after the last line. An IOException part-way
                // (a dropped or timed-out connection) is thrown on, so no partial body is returned.
                sb.append(line + '\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

}
