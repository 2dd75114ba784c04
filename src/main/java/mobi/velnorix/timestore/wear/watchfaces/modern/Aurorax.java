/*
 * Draws an analog face whose date window layout comes from the getters below. onDraw refreshes the
 * shared time from the system clock and builds scaled bitmaps when needed. It then draws the
 * second hand, the background, the logo, date and battery windows, and last the hour and minute
 * hands, each rotated about the screen center.
 */
package mobi.velnorix.timestore.wear.watchfaces.modern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Aurorax extends AnalogDate {
    /**
     * These offsets, in pixels, are returned by the getters below: the BG pair places the date
     * window bitmap and the other pair places the date text.
     */
    protected  float POSTION_X_DATE_BG = 80.0f;
    protected  float POSTION_Y_DATE_BG = 0.0f;

    protected  float POSTION_X_DATE = 8.5f;
    protected  float POSTION_Y_DATE = 27.0f;

    protected  float DATA_FONT_SIZE = 20.0f;
    protected  int DATA_FONT_COLOR = Color.WHITE;

    public Aurorax(Context context, Time time, Paint handsPaint, boolean is_up) {
        super(context, time, handsPaint, is_up);
    }

    /**
     * 指針を描画
     * @param canvas
     * @param rect
     * @param is_ambient
     */
    @Override
    public void onDraw(Canvas canvas, Rect rect, boolean is_ambient) {
        long now = System.currentTimeMillis();
        // This is the millisecond part of the current second, so getSecondRotation can place the
        // hand between whole seconds; a time ending in 250 ms gives 250.
        int mSec = (int) (now % 1000);
        time.set(now);

        int width = rect.width();
        int height = rect.height();
        // Scaled bitmaps are built from the surface width only while isScaled is false, which must
        // happen before any scaled bitmap below is read.
        if(!isScaled){
            generateWatch(width);
        }

        handsPaint.clearShadowLayer();

        // Find the center. Ignore the window insets so that, on round watches
        // with a "chin", the watch face is centered on the entire screen, not
        // just the usable portion.
        float x = width / 2f;
        float y = height / 2f;
        float secRot;

        float scx;
        float scy;

        if(!is_ambient){
            secRot = getSecondRotation(time, mSec);
            scx = 0.5f;
            scy = 0.5f;

            canvas.save();
            canvas.translate(x, y);
            // The rotation value is in radians and is converted to degrees for Canvas.rotate, so
            // π/2 becomes 90.
            canvas.rotate(secRot / (float) Math.PI * 180);
            // Moving back by half the bitmap size puts the bitmap's center on the pivot, so a 300
            // by 300 hand bitmap shifts by -150, -150 and must have its pivot at its middle.
            canvas.translate(-scx * secondHandScaled.getWidth(), -scy * secondHandScaled.getHeight());
            canvas.drawBitmap(secondHandScaled, 0, 0, handsPaint);
            canvas.restore();
        }
        //背景
        canvas.drawBitmap(is_ambient ? backgroundScaledAmbient:backgroundScaled, 0, 0, null);

        //Window情報描画
        canvas = showLogo(canvas, x, y, is_ambient);
        // Each window helper draws and returns the canvas, and the returned canvas is used for the
        // next call.
        canvas = showDate(canvas, x, y, is_ambient);
        canvas = showBattery(canvas, x, y, is_ambient);

        float scx_h = 0.5f;
        float scy_h = 0.5f;

        //Hour
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(getHourRotation(time) / (float)Math.PI * 180);
        // Ambient and interactive hour bitmaps can differ in size, so the centering offset is
        // taken from the bitmap that will actually be drawn.
        if(is_ambient){
            canvas.translate(-scx_h * hourHandScaledAmbient.getWidth(), -scy_h * hourHandScaledAmbient.getHeight());
        }else{
            canvas.translate(-scx_h * hourHandScaled.getWidth(), -scy_h * hourHandScaled.getHeight());
        }
        canvas.drawBitmap(is_ambient ? hourHandScaledAmbient: hourHandScaled, 0, 0, handsPaint);
        canvas.restore();

        float scx_m = 0.5f;
        float scy_m = 0.5f;

        //Minute
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(getMinuteRotation(time) / (float)Math.PI * 180);
        if(is_ambient){
            canvas.translate(-scx_m * minuteHandScaledAmbient.getWidth(), -scy_m * minuteHandScaledAmbient.getHeight());
        }else{
            canvas.translate(-scx_m * minuteHandScaled.getWidth(), -scy_m * minuteHandScaled.getHeight());
        }
        canvas.drawBitmap(is_ambient ? minuteHandScaledAmbient: minuteHandScaled, 0, 0, handsPaint);
        canvas.restore();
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
