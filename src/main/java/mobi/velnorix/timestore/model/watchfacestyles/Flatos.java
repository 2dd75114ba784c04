/*
 * Flatos style: turns a chosen palette color into a set of background and minute-hand drawables on
 * the shared face. get finds the color's 1-based position in the flatos_color array through
 * getColorIndex, which calls this class's getColors and getContext. It then picks one of ten
 * drawable sets. Ambient layers always use the _a drawables, and the round screen reuses the
 * square backgrounds.
 */
package mobi.velnorix.timestore.model.watchfacestyles;

import android.content.Context;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.model.WatchFace;

public class Flatos extends BaseStyle {
    /**
     * Public, mutable static label for this style; nothing in this class reads it.
     */
    public static String name = "Flatos";
    /**
     * Copies of the constructor arguments kept here because the base fields are private;
     * getContext and get use these.
     */
    private Context context;
    private WatchFace face;

    public Flatos(WatchFace face, Context context) {
        super(face, context);
        this.face = face;
        this.context = context;
    }

    @Override
    public WatchFace get(int color) {
        int colorIndex = getColorIndex(color);
        // An index above 10, possible only when the palette holds more than ten colors, matches no
        // case and returns the face unchanged; a color missing from the palette gives index 1.
        switch (colorIndex) {
            // First palette color, and also the fallback for unknown colors: plain background with
            // the _a versions for ambient.
            case 1:
                face.setBackgroundSquare(R.drawable.flatos_background_square);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                // Round screens get the square background drawables in every case, so both shapes
                // draw the same art.
                face.setBackgroundCircle(R.drawable.flatos_background_square);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
            // The second color uses the _a drawables for the interactive layers as well, so normal
            // and ambient look the same.
            case 2:
                face.setBackgroundSquare(R.drawable.flatos_background_square_a);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                face.setBackgroundCircle(R.drawable.flatos_background_square_a);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut_a);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
            // From the third color on, each case uses the matching letter b through i for the
            // interactive background and minute, with ambient fixed on _a.
            case 3:
                face.setBackgroundSquare(R.drawable.flatos_background_square_b);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                face.setBackgroundCircle(R.drawable.flatos_background_square_b);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut_b);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
            case 4:
                face.setBackgroundSquare(R.drawable.flatos_background_square_c);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                face.setBackgroundCircle(R.drawable.flatos_background_square_c);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut_c);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
            case 5:
                face.setBackgroundSquare(R.drawable.flatos_background_square_d);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                face.setBackgroundCircle(R.drawable.flatos_background_square_d);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut_d);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
            case 6:
                face.setBackgroundSquare(R.drawable.flatos_background_square_e);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                face.setBackgroundCircle(R.drawable.flatos_background_square_e);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut_e);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
            case 7:
                face.setBackgroundSquare(R.drawable.flatos_background_square_f);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                face.setBackgroundCircle(R.drawable.flatos_background_square_f);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut_f);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
            case 8:
                face.setBackgroundSquare(R.drawable.flatos_background_square_g);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                face.setBackgroundCircle(R.drawable.flatos_background_square_g);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut_g);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
            case 9:
                face.setBackgroundSquare(R.drawable.flatos_background_square_h);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                face.setBackgroundCircle(R.drawable.flatos_background_square_h);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut_h);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
            case 10:
                face.setBackgroundSquare(R.drawable.flatos_background_square_i);
                face.setBackgroundSquareAmbient(R.drawable.flatos_background_square_a);
                face.setBackgroundCircle(R.drawable.flatos_background_square_i);
                face.setBackgroundCircleAmbient(R.drawable.flatos_background_square_a);
                face.setMinute(R.drawable.flatos_cut_i);
                face.setMinuteAmbient(R.drawable.flatos_cut_a);
                break;
        }
        // The caller gets back the same instance it passed to the constructor, now changed.
        return face;
    }

    /**
     * Its length bounds the reachable indices; every entry must be a string Color.parseColor
     * accepts.
     */
    @Override
    public int getColors() {
        return R.array.flatos_color;
    }

    @Override
    public Context getContext() {
        return context;
    }

}
