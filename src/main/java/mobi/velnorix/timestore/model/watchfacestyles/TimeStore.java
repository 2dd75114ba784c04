/*
 * Time Store style with two drawable sets. The second palette color selects the white set, and
 * every other index selects the red set, including the fallback 1 for unmatched colors.
 */
package mobi.velnorix.timestore.model.watchfacestyles;

import android.content.Context;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.model.WatchFace;

public class TimeStore extends BaseStyle {
    public static String name = "Time Store";
    /**
     * Own copies of the constructor arguments, since the base fields are private.
     */
    private Context context;
    private WatchFace face;

    public TimeStore(WatchFace face, Context context) {
        super(face, context);
        this.face = face;
        this.context = context;
    }


    @Override
    public WatchFace get(int color) {
        int colorIndex = getColorIndex(color);
        switch (colorIndex) {
            // Index 2 means the color equals the second entry of timestore_color, or the last such
            // entry if it repeats.
            case 2:
                face.setPreviewCircle(R.drawable.timestore_white_preview);

                face.setBackgroundCircle(R.drawable.timestore_white_background);
                face.setBackgroundCircleAmbient(R.drawable.timestore_ambient_background);

                face.setBackgroundSquare(R.drawable.timestore_white_background_square);
                face.setBackgroundSquareAmbient(R.drawable.timestore_ambient_background_square);

                face.setHour(R.drawable.timestore_white_hour);
                face.setHourAmbient(R.drawable.timestore_ambient_hour);
                face.setMinute(R.drawable.timestore_white_minute);
                face.setMinuteAmbient(R.drawable.timestore_ambient_minute);
                face.setSecond(R.drawable.timestore_white_second);

                break;
            // Also reached when the palette has a single entry or the color is unknown.
            default:
                face.setPreviewCircle(R.drawable.timestore_red_preview);

                face.setBackgroundCircle(R.drawable.timestore_red_background);
                face.setBackgroundCircleAmbient(R.drawable.timestore_ambient_background);

                face.setBackgroundSquare(R.drawable.timestore_red_background_square);
                face.setBackgroundSquareAmbient(R.drawable.timestore_ambient_background_square);

                face.setHour(R.drawable.timestore_red_hour);
                face.setHourAmbient(R.drawable.timestore_ambient_hour);
                face.setMinute(R.drawable.timestore_red_minute);
                face.setMinuteAmbient(R.drawable.timestore_ambient_minute);
                face.setSecond(R.drawable.timestore_red_second);

                break;
        }
        return face;
    }

    @Override
    public int getColors() {
        return R.array.timestore_color;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
