/*
 * Supplies the date layout for an analog face to AnalogDate through the overridden getters. The
 * box is offset 100 from the centre, and the text sits at (9, 15) inside it in white at the
 * smaller size 17.
 */
package mobi.velnorix.timestore.wear.watchfaces.elegant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Elisabeth extends AnalogDate {

    /**
     * Changing a field here affects only this face, because AnalogDate reads it through the
     * getter.
     */
    protected float POSTION_X_DATE_BG = 100.0f;
    protected float POSTION_Y_DATE_BG = 0;

    protected float POSTION_X_DATE = 9;
    protected float POSTION_Y_DATE = 15;

    protected float DATA_FONT_SIZE = 17;
    protected int DATA_FONT_COLOR = Color.WHITE;


    public Elisabeth(Context context, Time mTime, Paint handsPaint) {
        super(context, mTime, handsPaint);
    }

    /**
     * isScaled is assigned after super returns, so anything the base constructor does runs before
     * the flag is set.
     */
    public Elisabeth(Context context, Time mTime, Paint handsPaint, boolean isScaeld) {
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
