/*
 * Gives a dark analog date face its layout. Each getter returns one of this class's fields: a
 * white date at size 19, drawn at (8, 25) within a background offset of 116. TinerLight uses the
 * same positions with size 20 and a grey colour.
 */
package mobi.velnorix.timestore.wear.watchfaces.flat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

/**
 * Tiner Dark
 */
public class TinerDark  extends AnalogDate {

    public TinerDark(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Stores isScaled only after super returns. The three-argument form keeps AnalogDate's
     * default.
     */
    public TinerDark(Context context, Time time, Paint handsPaint, boolean isScaled) {
        super(context, time, handsPaint);
        this.isScaled = isScaled;
    }

    /**
     * These values are set after the base constructor completes. Any getter call made from that
     * constructor returns 0.
     */
    protected float POSTION_X_DATE_BG = 116;
    protected float POSTION_Y_DATE_BG = 0;
    protected float POSTION_X_DATE = 8;
    protected float POSTION_Y_DATE = 25;
    protected float DATA_FONT_SIZE = 19;
    protected int DATA_FONT_COLOR = Color.WHITE;

    @Override
    public float getPostionXdate() {
        return POSTION_X_DATE;
    }

    @Override
    public float getPostionYdate() {
        return POSTION_Y_DATE;
    }

    @Override
    public float getPostionXdateBG() {
        return POSTION_X_DATE_BG;
    }

    @Override
    public float getPostionYdateBG() {
        return POSTION_Y_DATE_BG;
    }

    @Override
    public int getDataFontColor() {
        return DATA_FONT_COLOR;
    }

    @Override
    public float getDateFontSize() {
        return DATA_FONT_SIZE;
    }

}
