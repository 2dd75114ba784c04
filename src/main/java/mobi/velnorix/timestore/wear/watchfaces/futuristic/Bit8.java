/*
 * Sets up an analog date face whose getters return this class's fields. The date text sits at
 * (1.5, 18) within a background offset of 78, drawn at size 18 in an olive tone parsed from a hex
 * string.
 */
package mobi.velnorix.timestore.wear.watchfaces.futuristic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

/**
 * Bit8
 */
public class Bit8 extends AnalogDate {

    public Bit8(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Assigns isScaled after the base constructor returns. The three-argument variant leaves
     * AnalogDate's value unchanged.
     */
    public Bit8(Context context, Time time, Paint handsPaint, boolean isScaled) {
        super(context, time, handsPaint);
        this.isScaled = isScaled;
    }
    /**
     * These initializers run after super returns, so overridden getters called during AnalogDate's
     * constructor read 0.
     */
    protected float POSTION_X_DATE_BG = 78;
    protected float POSTION_Y_DATE_BG = 0;
    protected float POSTION_X_DATE = 1.5f;
    protected float POSTION_Y_DATE = 18;
    protected float DATA_FONT_SIZE = 18;
    protected int DATA_FONT_COLOR = Color.parseColor("#8b9773");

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
