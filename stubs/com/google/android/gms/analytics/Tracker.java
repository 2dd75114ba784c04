package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an analytics tracker of Google Play services, under its own name. A hit is sent with
 * the fields set so far and logged, as nothing leaves this machine.
 */
public class Tracker {
    private final String trackingId;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Sets a field sent with every later hit, e.g. "&cd", the screen name.
     */
    public void set(String key, String value) {
        fields.put(key, value);
    }

    /**
     * Sends one hit.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        Log.i(GoogleAnalytics.TAG, trackingId + " hit " + sent);
    }
}
