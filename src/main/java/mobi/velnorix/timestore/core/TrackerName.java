package mobi.velnorix.timestore.core;

/**
 * The analytics trackers the app keeps, one per name.
 */
public enum TrackerName {
    APP_TRACKER
}
