/*
 * Supplies the layout values for a date-showing analog face built on AnalogDate. The date
 * background sits 75 right and 0 down, the date text at (6.5, 22), in size 18 and one fixed color.
 * Each value is kept in a field and handed to the base class through an overriding getter, so
 * editing a field changes what the base class reads.
 */
package mobi.velnorix.timestore.wear.watchfaces.sport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Phosphore extends AnalogDate {

    protected float POSTION_X_DATE_BG = 75;
    protected float POSTION_Y_DATE_BG = 0;

    protected float POSTION_X_DATE = 6.5f;
    protected float POSTION_Y_DATE = 22;

    protected float DATA_FONT_SIZE = 18;
    /**
     * Color.parseColor runs once per instance and throws IllegalArgumentException if the string is
     * malformed.
     */
    protected int DATA_FONT_COLOR = Color.parseColor("#23ecac");


    public Phosphore(Context context, Time mTime, Paint paint) {
        super(context, mTime, paint);
    }

    /**
     * isScaled is assigned only after super returns, so the base constructor still sees the
     * field's earlier value.
     */
    public Phosphore(Context context, Time mTime, Paint paint,boolean isScaled) {
        super(context, mTime, paint);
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
