/*
 * Keeps an access token as a JSON string in private shared preferences and hands out one token
 * cache per store, made on first use. The constructor opens the preferences file, so the SDK
 * application context must be set before a store is created. Saving writes through the preferences
 * editor, and getTokenCache builds the cache through the factory.
 */
package app.graph.io;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;

public class AccessTokenStore {
    public volatile TokenCache tokenCache;
    public final TokenCacheFactory cacheFactory;
    public final SharedPreferences sharedPreferences;

    /**
     * Cache creation goes through this factory, so getTokenCache never calls the TokenCache
     * constructor directly.
     */
    public static class TokenCacheFactory {
        public TokenCache createTokenCache() {
            return new TokenCache(SdkSettings.getApplicationContext());
        }
    }

    public AccessTokenStore() {
        this.sharedPreferences = SdkSettings.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
        this.cacheFactory = new TokenCacheFactory();
    }

    public void saveAccessToken(AccessToken accessToken) {
        com.facebook.internal.Validate.notNull(accessToken, "accessToken");
        try {
            // apply() queues the write and returns at once; if toJson throws JSONException, the
            // catch swallows it and nothing is stored.
            this.sharedPreferences.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", accessToken.toJson().toString()).apply();
        } catch (JSONException unused) {
        }
    }

    public final boolean isTokenCacheEnabled() {
        return SdkSettings.tokenCacheEnabled;
    }

    /**
     * The instance lock with a second check means the cache is created at most once, on first use;
     * the volatile field makes the unlocked check see only a fully built cache.
     */
    public final TokenCache getTokenCache() {
        if (this.tokenCache == null) {
            synchronized (this) {
                if (this.tokenCache == null) {
                    this.tokenCache = this.cacheFactory.createTokenCache();
                }
            }
        }
        return this.tokenCache;
    }
}
