/*
 * Gives a light analog date face its layout. Each getter returns a field of this class: a grey
 * date at size 20, drawn at (8, 25) within a background offset of 116. This shares TinerDark's
 * positions but uses a darker text colour.
 */
package mobi.velnorix.timestore.wear.watchfaces.flat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

/**
 * Tiner Light
 */
public class TinerLight extends AnalogDate {

    public TinerLight(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Records isScaled after super returns. The three-argument form leaves the base class's value
     * in place.
     */
    public TinerLight(Context context, Time time, Paint handsPaint, boolean isScaled) {
        super(context, time, handsPaint);
        this.isScaled = isScaled;
    }

    /**
     * Java assigns these only after the AnalogDate constructor runs. The getters below return 0
     * while that constructor runs.
     */
    protected float POSTION_X_DATE_BG = 116;
    protected float POSTION_Y_DATE_BG = 0;
    protected float POSTION_X_DATE = 8;
    protected float POSTION_Y_DATE = 25;
    protected float DATA_FONT_SIZE = 20;
    protected int DATA_FONT_COLOR = Color.parseColor("#4e4e4e");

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
