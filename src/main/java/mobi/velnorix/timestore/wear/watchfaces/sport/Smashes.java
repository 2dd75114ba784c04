/*
 * Supplies date layout values for an AnalogDate face and redraws the battery indicator next to the
 * date. showBattery centres the battery bitmap on the face, shifts it by the battery X offset and
 * the date background Y offset, and writes the battery text with the date's font, color and text
 * offsets. The getters below feed both the base class and showBattery, so each value is used in
 * both places.
 */
package mobi.velnorix.timestore.wear.watchfaces.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Smashes extends AnalogDate {

    protected float POSTION_X_DATE_BG = 85;
    protected float POSTION_Y_DATE_BG = 0;

    protected float POSTION_X_DATE = 12.5f;
    protected float POSTION_Y_DATE = 31;

    /**
     * Negative, so the battery sits left of centre, opposite the date background at +85.
     */
    protected float POSTION_X_BATTERY_BG = -85;
    protected float DATA_FONT_SIZE = 19;
    protected int DATA_FONT_COLOR = Color.WHITE;


    public Smashes(Context context, Time mTime, Paint paint) {
        super(context, mTime, paint);
    }

    public Smashes(Context context, Time mTime, Paint paint,boolean isScaled) {
        super(context, mTime, paint);
        this.isScaled = isScaled;
    }


    /**
     * Draws nothing, and returns the same canvas, when the battery is hidden, the bitmap is null
     * or the face is ambient.
     */
    @Override
    public Canvas showBattery(Canvas mCanvas, float mCenterX, float mCenterY, boolean isAmbient) {
        if (isBatteryShow() && batteryScaled != null && !isAmbient) {
            mCanvas.save();//定位表盘中心
            mCanvas.translate(mCenterX, mCenterY);
            mCanvas.translate(
                    -0.5f * batteryScaled.getWidth(),
                    -0.5f * batteryScaled.getHeight());
            // The bitmap's top-left first lands at centre minus half its size, then moves by (-85,
            // 0). With centre (200,200) and a 60×40 bitmap that gives (85,180).
            mCanvas.translate(getPostionXbattery(), getPostionYdateBG());
            mCanvas.drawBitmap(batteryScaled, 0, 0, handsPaint);

            // The paint is shared and keeps this color, style and size after the call.
            handsPaint.setColor(getDataFontColor());
            handsPaint.setStyle(Paint.Style.FILL);
            handsPaint.setTextSize(getDateFontSize());

            //是否使用金融数字
            mCanvas.drawText(getBatteryFormatted(false), getPostionXdate(), getPostionYdate(), handsPaint);
            // Undoes all three translations so later drawing on the canvas starts from the
            // original origin.
            mCanvas.restore();//恢复Canvas最初定位
        }
        return mCanvas;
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

    @Override
    public float getPostionXbattery() {
        return POSTION_X_BATTERY_BG;
    }

}
