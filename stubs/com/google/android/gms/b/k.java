package com.google.android.gms.b;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics screen-view hit builder of Google Play services, under the name the
 * code calls.
 */
public class k {
    /**
     * The hit's fields.
     */
    public Map<String, String> b() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
