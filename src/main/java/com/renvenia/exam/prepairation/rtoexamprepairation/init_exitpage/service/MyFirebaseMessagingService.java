/*
 * Turns push data messages into notifications. The JSON in a message's body field is parsed and
 * its fields are stored in static fields. A background task then downloads the icon, whose path is
 * appended to ApiClient.imageBaseUrl. When the download ends, whether it worked or not, the task
 * posts a big-picture notification on the daily_notify channel; tapping it opens the message's url
 * with ACTION_VIEW. Control runs onMessageReceived, handleNotificationData, ImageDownloadTask,
 * then showNotification. The static fields are shared by all messages and are overwritten by each
 * new one.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import app.network.ApiClient;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String logTag = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Shared by every message; ImageDownloadTask copies title, message and url when it is
     * constructed.
     */
    public static String title, message, iconUrl, url, contentText;
    public static String clickAction;
    /**
     * Replaced with a random value for each notification in showNotification.
     */
    public static int notificationId = 100;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
            // Messages with no data payload are ignored; body text that is not valid JSON throws
            // here and is only logged.
            if (remoteMessage.getData().size() > 0) {
                try {
                    JSONObject json = new JSONObject(remoteMessage.getData().get("body"));
                    handleNotificationData(json);
                } catch (Exception e) {
                    Log.e(logTag, "Exception: " + e.getMessage());
                }
            }
        }

    /**
     * All five keys are read with getString, so a missing key throws and no notification is shown.
     * Results go into static fields, which hold the most recently handled message; each download
     * task keeps its own message's title, text and link for showNotification.
     */
    public final void handleNotificationData(JSONObject json) {
        try {
            JSONObject data = json.getJSONObject("data");

            Log.e(logTag+"1", "nofify : "+ data.toString());

            title = data.getString("title");
            message = data.getString("message");

            iconUrl = data.getString("icon");
            // No separator is added between the parts: a base of "B/" and an icon of "a.png" give
            // "B/a.png".
            String fullImageUrl = ApiClient.imageBaseUrl + iconUrl ;
            url = data.getString("url");
            clickAction = data.getString("click_action");

            Log.e(logTag+"1", "title: " + title);
            Log.e(logTag+"1", "message: " + message);
            Log.e(logTag+"1", "imageUrl: " + iconUrl);
            Log.e(logTag+"1", "url: " + url);
            Log.e(logTag+"1", "click_action: " + clickAction);

            // The task is created only after the static fields are set, so its field initialisers
            // capture this message's values; execute runs the download off the main thread.
            new ImageDownloadTask(MyFirebaseMessagingService.this, fullImageUrl).execute();

        } catch (JSONException e) {
            Log.e(logTag, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(logTag, "Exception: " + e.getMessage());
        }
    }

    /**
     * Downloads one image, then passes it with the captured text to showNotification on the main
     * thread.
     */
    public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

        public Context context;
        public String imageUrl;
        /**
         * Copied at construction, so a later message that overwrites the static fields does not
         * change this task's notification.
         */
        public final String title = MyFirebaseMessagingService.title, message = MyFirebaseMessagingService.message, url = MyFirebaseMessagingService.url;

        public ImageDownloadTask(Context context, String imageUrl) {
            this.context = context;
            this.imageUrl = imageUrl;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            Log.e(logTag+"1", imageUrl);
            HttpURLConnection connection = null;
            try {
                URL url = new URL("" + imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, and that null reaches
                // onPostExecute just as a failed download does.
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Released whether or not the read succeeded.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return bitmap;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // result may be null after a failed download; the notification is still built and
            // posted with it.
            showNotification(context, result, title, message, url);
        }
    }

    public static void showNotification(Context context, Bitmap bitmap, String title, String message, String url){
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
        // The url must not be null; Uri.parse rejects null.
        notificationIntent.setData(Uri.parse(url));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The view intent becomes the only entry in the back stack that the PendingIntent
        // launches.
        stackBuilder.addNextIntent(notificationIntent);

        Random random = new Random();
        // The random id, possibly negative, serves as both request code and notification id, so
        // each message gets its own PendingIntent and notification instead of replacing the last
        // one; two equal draws would share them.
        notificationId = random.nextInt();
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

        // Channels exist only from Android 8.0; creating a channel whose id already exists does
        // not reset the user's settings for it, so this can run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "daily_notify";
            NotificationChannel channel = new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Notification" + "sasa");
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = notificationBuilder.setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(sound)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                .setChannelId("daily_notify")
                .setContentIntent(pendingIntent)
                .build();
        // The tag and the random id together identify this notification; notifying again with the
        // same pair would replace it.
        notificationManager.notify("daily_notify", notificationId, notification);
    }


}
