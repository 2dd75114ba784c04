/*
 * Lays out an analog face whose overridden showBattery draws the battery bitmap using the same
 * offsets the date getters return. It then writes the formatted level on that bitmap in a smaller
 * font. The getters feed AnalogDate, and getBatteryFontSize is used only by showBattery here.
 */
package mobi.velnorix.timestore.wear.watchfaces.classic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Browney extends AnalogDate {

    protected float POSTION_X_DATE_BG = 123.0f;
    protected float POSTION_Y_DATE_BG = 0;

    protected float POSTION_X_DATE = 6;
    protected float POSTION_Y_DATE = 20;

    protected float DATA_FONT_SIZE = 20;
    /**
     * Read only by showBattery, so the date keeps size 20 while the battery text uses 14.
     */
    protected float BATTERY_FONT_SIZE = 14;

    protected int DATA_FONT_COLOR = Color.parseColor("#34322e");


    public Browney(Context context, Time mTime, Paint handsPaint) {
        super(context, mTime, handsPaint);
    }

    /**
     * The flag is set after super returns, so the base constructor runs before it changes.
     */
    public Browney(Context context, Time mTime, Paint handsPaint, boolean isScaeld) {
        super(context, mTime, handsPaint);
        this.isScaled = isScaeld;
    }


    @Override
    public Canvas showBattery(Canvas canvas, float centerX, float centerY, boolean mAmbient) {
        // Draws nothing when the battery is hidden, its bitmap is null or the face is ambient, and
        // the canvas comes back unchanged.
        if (isBatteryShow() && batteryScaled != null && !mAmbient){
            canvas.save();
            canvas.translate(centerX, centerY); //중심 이동
            canvas.translate(-0.5f * (batteryScaled.getWidth()), -0.5f * (batteryScaled.getHeight())); //배경이미지 중심 이동
            // Negating X moves the bitmap left. A 60x30 bitmap on centre (160, 160) ends with its
            // top-left at (7, 145).
            canvas.translate( -1 * getPostionXdateBG(), getPostionYdateBG());  //데이터 영역 이동
            canvas.drawBitmap(batteryScaled, 0, 0, handsPaint);
            // These paint settings outlast restore, because restore resets only the canvas matrix
            // and clip, not handsPaint.
            handsPaint.setColor(getDataFontColor());
            handsPaint.setStyle(Paint.Style.FILL);
            handsPaint.setTextSize(getBatteryFontSize());
            // The baseline lands at (4, 17) from the bitmap's top-left, pulled two and three
            // pixels in from the date position.
            canvas.drawText(getBatteryFormatted(true) , getPostionXdate() - 2, getPostionYdate() - 3, handsPaint);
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

    public float getBatteryFontSize() {return BATTERY_FONT_SIZE;}
}
