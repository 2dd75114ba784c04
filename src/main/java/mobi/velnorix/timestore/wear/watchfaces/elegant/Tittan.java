/*
 * Draws the battery as a small dial instead of text. showBattery first paints the dial bitmap,
 * then rebuilds the same transform to rotate a hand bitmap around a pivot on that dial. The date
 * getters still feed AnalogDate, and this class is the only one here whose date box has a vertical
 * offset.
 */
package mobi.velnorix.timestore.wear.watchfaces.elegant;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Tittan extends AnalogDate {

    protected float POSTION_X_DATE_BG = 60.0f;
    /**
     * A non-zero Y, so the date box sits 40 below the centre rather than level with it.
     */
    protected float POSTION_Y_DATE_BG = 40.0f;

    protected float POSTION_X_DATE = 31;
    protected float POSTION_Y_DATE = 51;

    protected float DATA_FONT_SIZE = 20;
    protected int DATA_FONT_COLOR = Color.WHITE;

    public Tittan(Context context, Time mTime, Paint handsPaint) {
        super(context, mTime, handsPaint);
    }

    /**
     * isScaled is set only after super returns.
     */
    public Tittan(Context context, Time mTime, Paint handsPaint, boolean isScaeld) {
        super(context, mTime, handsPaint);
        this.isScaled = isScaeld;
    }

    @Override
    public Canvas showBattery(Canvas canvas, float centerX, float centerY, boolean mAmbient) {
        // Draws neither bitmap when the battery is hidden, the dial bitmap is null or the face is
        // ambient.
        if (isBatteryShow() && batteryScaled != null && !mAmbient){
            canvas.save();
            canvas.translate(centerX, centerY); //중심 이동
            canvas.translate(-0.5f * (batteryScaled.getWidth()), -0.5f * (batteryScaled.getHeight())); //배경이미지 중심 이동
            canvas.translate(getPostionXbattery(), getPostionYbattery()); //배터리 미니어처
            canvas.drawBitmap(batteryScaled, 0, 0, handsPaint);
            canvas.restore();

            // The transform is rebuilt step for step, because the restore above discarded it, so
            // the hand shares the dial's origin.
            canvas.save();
            canvas.translate(centerX, centerY); //중심 이동
            canvas.translate(-0.5f * (batteryScaled.getWidth()), -0.5f * (batteryScaled.getHeight())); //배경이미지 중심 이동
            canvas.translate(getPostionXbattery(), getPostionYbattery()); //배터리 미니어처
            canvas.translate( getPostionXbatteryHand(), getPostionYbatteryHand()); //바늘 축중심 이동
            // Converts radians to degrees and negates them. Since Canvas.rotate turns clockwise
            // for positive degrees, a value of PI/2 gives -90, a quarter turn counterclockwise.
            canvas.rotate((getBatteryLevelRotate()) / (float) Math.PI * -180);
            // Centres the hand bitmap on the pivot, so it spins about its own middle.
            canvas.translate(-0.5f * (batteryHandScaled.getWidth()), -0.5f * (batteryHandScaled.getHeight())); //바늘 중심 이동
            canvas.drawBitmap(batteryHandScaled, 0, 0, handsPaint);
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
