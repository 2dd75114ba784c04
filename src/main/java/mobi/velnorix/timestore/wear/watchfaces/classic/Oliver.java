/*
 * Supplies the date layout for an analog face to AnalogDate through the overridden getters. The
 * box is offset 80 from the centre, and the text sits at (5, 20) inside it at size 20 in the
 * parsed colour.
 */
package mobi.velnorix.timestore.wear.watchfaces.classic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Oliver extends AnalogDate {

    /**
     * Changing a field here affects only this face, because AnalogDate reads it through the
     * getter.
     */
    protected float POSTION_X_DATE_BG = 80.0f;
    protected float POSTION_Y_DATE_BG = 0;

    protected float POSTION_X_DATE = 5;
    protected float POSTION_Y_DATE = 20;

    protected float DATA_FONT_SIZE = 20;
    protected int DATA_FONT_COLOR = Color.parseColor("#003d2c");

    public Oliver(Context context, Time mTime, Paint handsPaint) {
        super(context, mTime, handsPaint);
    }

    /**
     * The flag is assigned after super returns, so the base constructor runs before it is set.
     */
    public Oliver(Context context, Time mTime, Paint handsPaint, boolean isScaeld) {
        super(context, mTime, handsPaint);
        this.isScaled = isScaeld;
    }

    @Override
    public float getPostionXdate() {return POSTION_X_DATE;}
    @Override
    public float getPostionYdate() {return POSTION_Y_DATE;}

    @Override
    public float getPostionXdateBG() {return POSTION_X_DATE_BG;}
    @Override
    public float getPostionYdateBG() {return POSTION_Y_DATE_BG;}

    @Override
    public float getDateFontSize() {return DATA_FONT_SIZE;}
    @Override
    public int getDataFontColor() {return DATA_FONT_COLOR;}
}
