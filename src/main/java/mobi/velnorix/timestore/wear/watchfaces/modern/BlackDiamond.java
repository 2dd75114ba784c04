/*
 * Gives an analog face its date window layout, text size and text color through overridden
 * getters, and leaves all drawing to the AnalogDate base.
 */
package mobi.velnorix.timestore.wear.watchfaces.modern;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class BlackDiamond extends AnalogDate {


    protected  float POSTION_X_DATE_BG = 90.0f;
    protected  float POSTION_Y_DATE_BG = 0.0f;

    protected  float POSTION_X_DATE = 15.0f;
    protected  float POSTION_Y_DATE = 33.0f;

    protected  float DATA_FONT_SIZE = 20.0f;
    protected  int DATA_FONT_COLOR = Color.parseColor("#1e1e1e");

    public BlackDiamond(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Calls the three-argument base constructor and then stores is_up directly in isScaled. In the
     * sibling faces' onDraw, a true isScaled skips generateWatch.
     */
    public BlackDiamond(Context context, Time time, Paint handsPaint, boolean is_up) {
        super(context, time, handsPaint);
        isScaled = is_up;
    }
    @Override
    public float getPostionXdate(){
        return POSTION_X_DATE;
    }
    @Override
    public float getPostionYdate(){
        return POSTION_Y_DATE;
    }
    @Override
    public float getPostionXdateBG(){
        return POSTION_X_DATE_BG;
    }
    @Override
    public float getPostionYdateBG(){
        return POSTION_Y_DATE_BG;
    }
    @Override
    public float getDateFontSize(){
        return DATA_FONT_SIZE;
    }
    @Override
    public int getDataFontColor(){
        return DATA_FONT_COLOR;
    }

}
