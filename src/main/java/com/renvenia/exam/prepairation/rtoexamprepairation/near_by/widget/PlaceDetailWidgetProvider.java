package com.renvenia.exam.prepairation.rtoexamprepairation.near_by.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

/**
 * App widget whose list rows come from PlaceDetailWidgetService. Tapping the frame re-sends the
 * update broadcast, which reloads the rows.
 */
public class PlaceDetailWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // update each of the widgets with the remote adapter
        for (int i = 0; i < appWidgetIds.length; ++i) {
            // Intent pointing to the PlaceDetailWidgetService, which provides
            // the views for this collection.
            Intent intent = new Intent(context, PlaceDetailWidgetService.class);
            // Instantiate the RemoteViews object for the App Widget layout.
            RemoteViews rv = new RemoteViews(context.getPackageName(),
                    R.layout.place_detail_widget);
            // Set up the RemoteViews object to use a RemoteViews adapter.
            // This adapter connects
            // to a RemoteViewsService  through the specified intent.
            // This is how you populate the data.
            rv.setRemoteAdapter(R.id.list_view, intent);

            // Touching the widget broadcasts an update request to this provider.
            Intent updateIntent = new Intent(context, PlaceDetailWidgetProvider.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The broadcast carries every id in appWidgetIds, so a tap on any one widget refreshes
            // all of them.
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            // Request code 0 with FLAG_UPDATE_CURRENT means every iteration reuses one
            // PendingIntent and only replaces its extras.
            PendingIntent updatePendingIntent = PendingIntent.getBroadcast(context, 0, updateIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.frame_Layout, updatePendingIntent);


            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
        }
        // The list factory re-reads the favourite places in onDataSetChanged.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
    }
}
