package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app events logger of the Facebook SDK, under its own name (the SDK needs the
 * app's Facebook id, which this project does not hold): logs the app becoming active and inactive,
 * as nothing leaves this machine.
 */
public class AppEventsLogger {
    private static final String TAG = "AppEvents";

    public static void activateApp(Context context) {
        Log.i(TAG, "activate " + context.getClass().getSimpleName());
    }

    public static void deactivateApp(Context context) {
        Log.i(TAG, "deactivate " + context.getClass().getSimpleName());
    }
}
