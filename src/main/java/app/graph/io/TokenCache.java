/*
 * Opens a private SharedPreferences file under a fixed name and exposes it as cache, the store
 * behind the legacy token cache.
 */
package app.graph.io;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The legacy token cache, kept in its own preferences file.
 */
public class TokenCache {
    public final SharedPreferences cache;

    public TokenCache(Context context) {
        this.cache = context.getSharedPreferences("com.facebook.SDK.legacyTokenHelper", Context.MODE_PRIVATE);
    }
}
