/*
 * Starts the stub server before the real application's startup, and has Retrofit pick its Android
 * platform.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation;

import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.MyAppApp;

/**
 * The app's Application as the tests run it: the stub server is up before the app starts, and
 * Retrofit picks its Android platform (callbacks on the main thread, as on a device), which it
 * does only when java.vm.name is "Dalvik" as its Platform class loads.
 */
public class TestApp extends MyAppApp {
    @Override
    public void onCreate() {
        // The server comes first, so any request the app makes while starting already finds it.
        AppTestSupport.startServer();
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Building a Builder loads Retrofit's Platform while the property reads "Dalvik". The
            // finally puts back the JVM's own name for all later code.
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        super.onCreate();
    }
}
