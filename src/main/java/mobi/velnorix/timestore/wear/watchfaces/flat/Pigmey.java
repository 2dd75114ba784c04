/*
 * Gives an analog date face its layout: each getter returns one of this class's fields, placing
 * the date text at (22.5, 41) inside a background offset of 90. The text is white and uses size
 * 20.
 */
package mobi.velnorix.timestore.wear.watchfaces.flat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

/**
 * Pigmey
 */
public class Pigmey  extends AnalogDate {

    public Pigmey(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Sets isScaled after the base constructor finishes. Use this form when the caller has already
     * scaled the bitmaps.
     */
    public Pigmey(Context context, Time time, Paint handsPaint, boolean isScaled) {
        super(context, time, handsPaint);
        this.isScaled = isScaled;
    }
    /**
     * These initializers take effect only after super returns. The AnalogDate constructor would
     * see 0 from the overridden getters.
     */
    protected float POSTION_X_DATE_BG = 90;
    protected float POSTION_Y_DATE_BG = 0;
    protected float POSTION_X_DATE = 22.5f;
    protected float POSTION_Y_DATE = 41;
    protected float DATA_FONT_SIZE = 20;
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
