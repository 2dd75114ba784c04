/*
 * Supplies the layout numbers for an analog face with a date box, which AnalogDate reads only
 * through the overridden getters below. The box is offset 90 from the centre, and the date text
 * sits at (5, 20) inside it in white at size 20.
 */
package mobi.velnorix.timestore.wear.watchfaces.classic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Atlanto extends AnalogDate {

    /**
     * Protected so a subclass can change the numbers, but the base class sees them only through
     * the getters.
     */
    protected float POSTION_X_DATE_BG = 90.0f;
    protected float POSTION_Y_DATE_BG = 0;

    protected float POSTION_X_DATE = 5;
    protected float POSTION_Y_DATE = 20;

    protected float DATA_FONT_SIZE = 20;
    protected int DATA_FONT_COLOR = Color.WHITE;

    public Atlanto(Context context, Time mTime, Paint handsPaint) {
        super(context, mTime, handsPaint);
    }

    /**
     * isScaled is assigned after super returns, so anything the base constructor does runs before
     * the flag is set.
     */
    public Atlanto(Context context, Time mTime, Paint handsPaint, boolean isScaled) {
        super(context, mTime, handsPaint);
        this.isScaled = isScaled;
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
