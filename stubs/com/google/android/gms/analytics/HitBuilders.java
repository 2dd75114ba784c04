package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics hit builders of Google Play services, under their own name: the
 * screen-view one alone.
 */
public class HitBuilders {
    public static class ScreenViewBuilder {
        /**
         * The hit's fields.
         */
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
