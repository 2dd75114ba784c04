package com.google.android.gms.b;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service of Google Play services (not served by any registry), under
 * the name the code calls: one instance that logs each activity's start and stop.
 */
public class c {
    static final String TAG = "Analytics";
    private static c instance;

    private c() {
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /**
     * An activity started.
     */
    public void a(Activity activity) {
        Log.i(TAG, "start " + activity.getClass().getSimpleName());
    }

    /**
     * The activity stopped.
     */
    public void b() {
        Log.i(TAG, "stop");
    }
}
