package com.b.a;

import android.util.Log;

/**
 * Stand-in for a crash reporter, under the name the code calls: records a caught error in the log,
 * as nothing leaves this machine.
 */
public class h {
    public static void a(Throwable throwable) {
        Log.e("CrashReport", "caught", throwable);
    }
}
