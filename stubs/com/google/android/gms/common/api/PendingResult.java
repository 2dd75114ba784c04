package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' pending result. The in-process data layer in stubs/ completes
 * every call at once, so await() hands back the result it was made with.
 */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
