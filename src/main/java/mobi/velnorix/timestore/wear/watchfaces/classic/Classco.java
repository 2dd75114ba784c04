/*
 * Lays out an analog face whose overridden showBattery places the battery bitmap where the date
 * box goes and writes the level on it. The date font size and colour are reused for that text, so
 * changing them moves both the date and the battery reading.
 */
package mobi.velnorix.timestore.wear.watchfaces.classic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Classco extends AnalogDate {

    /**
     * Also read by showBattery as the leftward shift of the battery bitmap.
     */
    protected float POSTION_X_DATE_BG = 105.0f;
    protected float POSTION_Y_DATE_BG = 0;

    protected float POSTION_X_DATE = 6;
    protected float POSTION_Y_DATE = 68;

    protected float DATA_FONT_SIZE = 17;
    protected int DATA_FONT_COLOR = Color.WHITE;

    public Classco(Context context, Time mTime, Paint handsPaint) {
        super(context, mTime, handsPaint);
    }

    /**
     * isScaled is set only after super returns.
     */
    public Classco(Context context, Time mTime, Paint handsPaint, boolean isScaeld) {
        super(context, mTime, handsPaint);
        this.isScaled = isScaeld;
    }


    @Override
    public Canvas showBattery(Canvas canvas, float centerX, float centerY, boolean mAmbient) {
        // Skips all drawing when the battery is hidden, the bitmap is null or the face is ambient.
        if (isBatteryShow() && batteryScaled != null && !mAmbient){
            canvas.save();
            canvas.translate(centerX, centerY); //중심 이동
            canvas.translate(-0.5f * (batteryScaled.getWidth()), -0.5f * (batteryScaled.getHeight())); //배경이미지 중심 이동
            // A 60x30 bitmap on centre (160, 160) gets its top-left at (160 - 30 - 105, 160 - 15 +
            // 0) = (25, 145).
            canvas.translate( -1 * getPostionXdateBG(), getPostionYdateBG());  //데이터 영역 이동
            canvas.drawBitmap(batteryScaled, 0, 0, handsPaint);
            // handsPaint keeps this colour, fill style and size after restore, because restore
            // does not touch the paint.
            handsPaint.setColor(getDataFontColor());
            handsPaint.setStyle(Paint.Style.FILL);
            handsPaint.setTextSize(getDateFontSize());
            // The baseline sits at (35, 68) from the bitmap's top-left, in the date font size of
            // 17.
            canvas.drawText(getBatteryFormatted(false) , getPostionXdate() + 29 , getPostionYdate(), handsPaint);
            canvas.restore();
        }
        return canvas;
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
