/*
 * Configures an AnalogDate face with a fixed date layout. The date text sits at (12, 32) and its
 * background at (70, 0), with a font size of 20 and white text. The overridden getters return
 * these values from protected fields.
 */
package mobi.velnorix.timestore.wear.watchfaces;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class ChacckaData extends AnalogDate {
    protected float POSTION_X_DATE_BG = 70;
    protected float POSTION_Y_DATE_BG = 0;
    protected float POSTION_X_DATE = 12;
    protected float POSTION_Y_DATE = 32;
    protected float DATA_FONT_SIZE = 20;
    protected int DATA_FONT_COLOR = Color.WHITE;

    public ChacckaData(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Sets isScaled after the three-argument super constructor, so this flag is the only
     * difference from the other constructor.
     */
    public ChacckaData(Context context, Time time, Paint handsPaint, boolean isScaled) {
        super(context, time, handsPaint);
        this.isScaled = isScaled;

    }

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
    public float getDateFontSize() {
        return DATA_FONT_SIZE;
    }

    @Override
    public int getDataFontColor() {
        return DATA_FONT_COLOR;
    }

}
