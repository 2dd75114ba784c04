/*
 * Tiner style: a light variant for the second palette color and a dark variant for all other
 * indices. Besides preview, backgrounds and hands, get records the variant in the face's
 * watchFaceType using the WatchFaceType names. It also sets logo, date and battery drawables, so
 * isLogo, isData and isBattery turn true.
 */
package mobi.velnorix.timestore.model.watchfacestyles;

import android.content.Context;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.shared.common.WatchFaceType;
import mobi.velnorix.timestore.model.WatchFace;

public class Tiner extends BaseStyle {
    /**
     * Public, mutable static label; nothing in this class reads it.
     */
    public static String name = "Tiner";
    /**
     * Own copies of the constructor arguments, read by get and getContext.
     */
    private Context context;
    private WatchFace face;

    public Tiner(WatchFace face, Context context) {
        super(face, context);
        this.face = face;
        this.context = context;
    }

    @Override
    public WatchFace get(int color) {
        // The match runs against tiner_color through this class's getColors; an unknown color
        // gives index 1 and so the dark set.
        int colorIndex = getColorIndex(color);
        switch (colorIndex) {
            case 2:
                // The variant name is stored as the enum's string form in watchFaceType.
                face.setWatchFaceType(WatchFaceType.TINERLIGHT.toString());

                face.setPreviewCircle(R.drawable.tiner_light_preview);

                face.setBackgroundCircle(R.drawable.tiner_light_background);
                face.setBackgroundCircleAmbient(R.drawable.tiner_light_ambient_background);

                face.setBackgroundSquare(R.drawable.tiner_light_background_square);
                face.setBackgroundSquareAmbient(R.drawable.tiner_light_ambient_background_square);

                face.setHour(R.drawable.tiner_light_hour);
                face.setHourAmbient(R.drawable.tiner_light_ambient_hour);
                face.setMinute(R.drawable.tiner_light_minute);
                face.setMinuteAmbient(R.drawable.tiner_light_ambient_minute);
                face.setSecond(R.drawable.tiner_light_second);

                face.setBackgroundLogo(R.drawable.tiner_light_logo);
                face.setBackgroundDate(R.drawable.tiner_light_date);
                face.setBackgroundBattery(R.drawable.tiner_light_date);

                break;
            // Covers index 1 and every index other than 2.
            default:

                face.setWatchFaceType(WatchFaceType.TINERDARK.toString());

                face.setPreviewCircle(R.drawable.tiner_dark_preview);

                face.setBackgroundCircle(R.drawable.tiner_dark_background);
                face.setBackgroundCircleAmbient(R.drawable.tiner_dark_ambient_background);

                face.setBackgroundSquare(R.drawable.tiner_dark_background_square);
                face.setBackgroundSquareAmbient(R.drawable.tiner_dark_ambient_background_square);

                face.setHour(R.drawable.tiner_dark_hour);
                face.setHourAmbient(R.drawable.tiner_dark_ambient_hour);
                face.setMinute(R.drawable.tiner_dark_minute);
                face.setMinuteAmbient(R.drawable.tiner_dark_ambient_minute);
                face.setSecond(R.drawable.tiner_dark_second);

                face.setBackgroundLogo(R.drawable.tiner_dark_logo);
                face.setBackgroundDate(R.drawable.tiner_dark_date);
                face.setBackgroundBattery(R.drawable.tiner_dark_date);

                break;
        }
        // Unlike BaseStyle.get, this never sets the primary color.
        return face;
    }

    @Override
    public int getColors() {
        return R.array.tiner_color;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
