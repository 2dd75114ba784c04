package mobi.velnorix.timestore.core;

import android.app.Application;

import com.orm.SugarContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the Sugar database and keeps one analytics tracker per name.
 */
public class App extends Application {
    private final Map<TrackerName, com.google.android.gms.b.o> trackers = new HashMap<>();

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

    public synchronized com.google.android.gms.b.o getTracker(TrackerName trackerName) {
        com.google.android.gms.b.o tracker = trackers.get(trackerName);
        if (tracker == null) {
            tracker = new com.google.android.gms.b.o(trackerName.toString());
            trackers.put(trackerName, tracker);
        }
        return tracker;
    }
}
