/*
 * Gathers string constants shared across the program: preference names, a watch face id, names for
 * backgrounds, hands and time in normal and ambient variants, display toggles, an image path and
 * watch-face settings names. Code reads these fields instead of repeating the literals, so
 * changing a value here changes it for every place that reads the field.
 */
package mobi.velnorix.timestore.shared.common;

public class Consts {

    /**
     * Holds the same string as WATCH_FACE_PREFERENCES, so both constants name the same
     * preferences.
     */
    public static String APP_PREFERENCES = "watchFacePreferences";
    public static String ENABLE_WALKHROUGH = "Walkthrough";

    public static String WATCHFACE_ID = "WATCHFACE_ID";

    public static String PREVIEW = "preview";

    public static String BACKGRUND_SQUARE = "background_square";
    public static String BACKGRUND_CIRCLE = "background_circle";
    public static String BACKGRUND_AMBIENT_SQUARE = "background_ambient_square";
    public static String BACKGRUND_AMBIENT_CIRCLE = "background_ambient_circle";
    public static String HOUR = "hour";
    public static String HOUR_AMBIENT = "hour_ambient";
    public static String MINUTE = "minute";
    public static String MINUTE_AMBIENT = "minute_ambient";
    public static String SECOND = "second";
    public static String TIME = "time";

    public static String HAND_SECOND_SWEEP = "handSecondSweep";
    public static String SHOW_DATA = "showData";
    /**
     * The values under SHOW_LOGO and SHOW_BATTERY both start with "logo", so a constant's value
     * does not always match its name.
     */
    public static String SHOW_LOGO = "logoLogo";
    public static String SHOW_BATTERY = "logoBattery";

    public static String PATH_IMAGE = "/image";

    public static String WATCH_FACE_NAME = "watch_face_name";
    public static String WATCH_BACKGROUND_DATA = "watch_background_data";
    public static String WATCH_LOGO = "watch_logo";
    public static String WATCH_BATTERY = "watch_battery";
    public static String WATCH_BATTERY_HAND = "watch_battery_hand";
    public static String WATCH_COLOR_PRIMARY = "watch_color_primary";
    public static String POSITION = "position";
    public static String TIME24 = "time24";

    public static String WATCH_FACE_PREFERENCES = "watchFacePreferences";
    public static String WATCH_FACE_TYPE = "watchFaceType";
    public static String WATCH_FACE_SWEEP = "watchFaceSweep";
    public static String WATCH_FACE_DATA_SHOW = "watchFaceDataShow";
    public static String WATCH_FACE_LOGO_SHOW = "watchFaceLogoShow";
    public static String WATCH_FACE_BATTERY_SHOW = "watchFaceBatteryShow";
    public static String WATCH_FACE_TIME24 = "watchFaceTime24";
}
