package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' connection result (not served by any registry): the outcome
 * of connecting a GoogleApiClient to the in-process Wear data layer in stubs/.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }
}
