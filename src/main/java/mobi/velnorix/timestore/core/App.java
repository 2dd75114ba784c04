/*
 * Opens the Sugar ORM database when the application is created and closes it on terminate. It also
 * hands out analytics trackers from a cache keyed by TrackerName, so each name gets one Tracker
 * for the application's life.
 */
package mobi.velnorix.timestore.core;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.orm.SugarContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the Sugar database and keeps one analytics tracker per name.
 */
public class App extends Application {
    private final Map<TrackerName, Tracker> trackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }

    /**
     * Synchronized so two threads asking for the same name cannot both create and store a tracker.
     */
    public synchronized Tracker getTracker(TrackerName trackerName) {
        Tracker tracker = trackers.get(trackerName);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(trackerName.toString());
            trackers.put(trackerName, tracker);
        }
        return tracker;
    }
}
