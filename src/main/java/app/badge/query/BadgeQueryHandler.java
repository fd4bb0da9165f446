package app.badge.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

/**
 * Async query handler for the Sony badger; the badger argument is not used.
 */
public class BadgeQueryHandler extends AsyncQueryHandler {
    /**
     * AsyncQueryHandler is a Handler, so construct this on a thread that has a Looper.
     */
    public BadgeQueryHandler(SonyHomeBadger impl, ContentResolver contentResolver) {
        super(contentResolver);
    }
}
