/*
 * Supplies the widget's list rows: each request from the widget host gets a fresh
 * PlaceWidgetViewsFactory bound to this service, and the intent is not read.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.near_by.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.place.widget.PlaceWidgetViewsFactory;

public class PlaceDetailWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new PlaceWidgetViewsFactory(this);
    }

}
