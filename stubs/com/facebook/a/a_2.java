package com.facebook.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app events logger of the Facebook SDK, under the name the code calls: logs the
 * app becoming active and inactive, as nothing leaves this machine.
 */
public class a_2 {
    private static final String TAG = "AppEvents";

    public static void a(Context context) {
        Log.i(TAG, "activate " + context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        Log.i(TAG, "deactivate " + context.getClass().getSimpleName());
    }
}
