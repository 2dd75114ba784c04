/*
 * Chooses one style object for a face from the type name the face stores, then answers through it.
 * getStyles gives the resource id of the style's colour array, and applyStyle gives the face for a
 * chosen colour.
 */
package mobi.velnorix.timestore.util;

import android.content.Context;

import mobi.velnorix.timestore.model.WatchFace;
import mobi.velnorix.timestore.model.watchfacestyles.BaseStyle;
import mobi.velnorix.timestore.model.watchfacestyles.BeBlueStyle;
import mobi.velnorix.timestore.model.watchfacestyles.BlueockStyle;
import mobi.velnorix.timestore.model.watchfacestyles.Flatos;
import mobi.velnorix.timestore.model.watchfacestyles.GenuineStyle;
import mobi.velnorix.timestore.model.watchfacestyles.Laurel;
import mobi.velnorix.timestore.model.watchfacestyles.Sunshine;
import mobi.velnorix.timestore.model.watchfacestyles.TimeStore;
import mobi.velnorix.timestore.model.watchfacestyles.Tiner;
import mobi.velnorix.timestore.shared.common.WatchFaceType;

/**
 * Picks the style of a face by its watch face type; a type without styles gets the base style.
 */
public class StyleProvider {
    private final BaseStyle style;

    public StyleProvider(WatchFace watchFace, Context context) {
        // valueOf throws IllegalArgumentException when the stored name matches no constant and
        // NullPointerException when it is null; the default branch covers only known types that
        // have no case here.
        switch (WatchFaceType.valueOf(watchFace.getWatchFaceType())) {
            case ANALOG:
                style = new TimeStore(watchFace, context);
                break;
            // Both Tiner variants share one style class.
            case TINERDARK:
            case TINERLIGHT:
                style = new Tiner(watchFace, context);
                break;
            case FLATOS:
                style = new Flatos(watchFace, context);
                break;
            case SUNSHINE:
                style = new Sunshine(watchFace, context);
                break;
            case GENUINE:
                style = new GenuineStyle(watchFace, context);
                break;
            case LAUREL:
                style = new Laurel(watchFace, context);
                break;
            case BLUEOCK:
                style = new BlueockStyle(watchFace, context);
                break;
            case BEBLUE:
                style = new BeBlueStyle(watchFace, context);
                break;
            default:
                style = new BaseStyle(watchFace, context);
        }
    }

    /**
     * The colour array of the style.
     */
    public int getStyles() {
        // An array resource id, which StylePickerDialog.getColors turns into colours.
        return style.getColors();
    }

    public WatchFace applyStyle(int color) {
        // The click listener stores the returned face as the activity's current face.
        return style.get(color);
    }
}
