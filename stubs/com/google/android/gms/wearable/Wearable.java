package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the Wear data layer entry point of Google Play services (not served by any
 * registry): one in-process data layer, see DataApi.
 */
public final class Wearable {
    public static final Api API = new Api();
    public static final DataApi DataApi = new DataApi();

    private Wearable() {
    }
}
