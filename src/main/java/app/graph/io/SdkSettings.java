/*
 * Static-only holder, with a private constructor, of a token-cache switch, the progress step size
 * and the app's Context, which it takes from the MyAppApp singleton.
 */
package app.graph.io;

import android.content.Context;

import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.MyAppApp;

/**
 * Settings shared by the token store and the progress streams.
 */
public final class SdkSettings {
    /** When true the store also keeps tokens in the legacy token cache. */
    public static boolean tokenCacheEnabled;

    private SdkSettings() {
    }

    public static Context getApplicationContext() {
        return MyAppApp.getInstance().getApplicationContext();
    }

    /** Bytes written between two progress reports. */
    public static long getProgressThreshold() {
        return 8192;
    }
}
