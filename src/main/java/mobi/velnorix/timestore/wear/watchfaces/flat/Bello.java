/*
 * Supplies the layout of an analog face with a date: each overridden getter returns one of this
 * class's fields, giving the date text offset, the date background offset, an 18-unit font size
 * and white text.
 */
package mobi.velnorix.timestore.wear.watchfaces.flat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

/**
 * Bello
 */
public class Bello extends AnalogDate {

    public Bello(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Sets isScaled only after super returns. The three-argument form leaves it at the value
     * AnalogDate gives it.
     */
    public Bello(Context context, Time time, Paint handsPaint, boolean isScaled) {
        super(context, time, handsPaint);
        this.isScaled = isScaled;
    }
    /**
     * Java runs these field initializers only after the AnalogDate constructor returns. If that
     * constructor calls the getters below, they read 0, not these values.
     */
    protected float POSTION_X_DATE_BG = 103;
    protected float POSTION_Y_DATE_BG = 0;
    protected float POSTION_X_DATE = 6;
    protected float POSTION_Y_DATE = 22;
    protected float DATA_FONT_SIZE = 18;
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
