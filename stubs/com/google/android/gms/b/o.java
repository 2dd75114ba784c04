package com.google.android.gms.b;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an analytics tracker of Google Play services, under the name the code calls. A hit
 * is sent with the fields set so far and logged, as nothing leaves this machine.
 */
public class o {
    private final String name;
    private final Map<String, String> fields = new HashMap<>();

    public o(String name) {
        this.name = name;
    }

    /**
     * Sets a field sent with every later hit, e.g. "&cd", the screen name.
     */
    public void a(String key, String value) {
        fields.put(key, value);
    }

    /**
     * Sends one hit.
     */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        Log.i(c.TAG, name + " hit " + sent);
    }
}
