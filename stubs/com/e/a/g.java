package com.e.a;

import android.app.Activity;

/**
 * Plain stand-in for an outside library the main screen starts on its first run, under the name
 * the code calls; what the library is, is not known, so it does nothing.
 */
public class g {
    public g(Activity activity) {
    }

    public static void a() {
    }
}
