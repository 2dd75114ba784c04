/*
 * Draws a face that shows the hour as bold digits and the minute as text over a minute bitmap,
 * with an analog second hand on top when the face is not ambient. Positions are offsets from the
 * screen center. When the hour has a single digit, isTimeNotContainsZero switches the hour, minute
 * text and minute bitmap to a larger, shifted big layout. The hour and minute strings come from
 * the system clock through getHour and getMinute.
 */
package mobi.velnorix.timestore.wear.watchfaces.modern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Flatos extends AnalogDate {
    /**
     * Pixel offsets from the screen center. The _BIG values apply when the hour has one digit, and
     * POSTION_DELTA and POSTION_BG_DELTA shift those big positions further.
     */
    protected float POSTION_X_HOUR = -60.0f;
    protected float POSTION_X_HOUR_BIG = -71.0f;
    protected float POSTION_Y_HOUR  = 35f;
    protected float POSTION_Y_HOUR_BIG  = 40f;

    protected float POSTION_X_MINUTE = 40f;
    protected float POSTION_X_MINUTE_BIG = 50f;
    protected float POSTION_Y_MINUTE = 60f;
    protected float POSTION_Y_MINUTE_BIG = 65f;

    protected float POSTION_BG_X_MINUTE= -145f;
    protected float POSTION_BG_Y_MINUTE= -145f;

    protected float POSTION_DELTA = 35.0f;
    protected float POSTION_BG_DELTA = 20.0f;

    protected float FONT_SIZE_HOUR_BIG  = 125f;
    protected float FONT_SIZE_HOUR  = 100f;
    protected float FONT_SIZE_MINUTE  = 42f;
    protected float FONT_SIZE_MINUTE_BIG  = 45f;

    protected int FONT_COLOR = Color.WHITE;

    public Flatos(Context context, Time time, Paint handsPaint, boolean is_up) {
        super(context, time, handsPaint, is_up);
    }

    @Override
    public void onDraw(Canvas canvas, Rect rect, boolean is_ambient) {
        long now = System.currentTimeMillis();
        int mSec = (int) (now % 1000);
        time.set(now);

        int width = rect.width();
        int height = rect.height();
        if(!isScaled){
            generateWatch(width);
        }

        handsPaint.clearShadowLayer();

        // Find the center. Ignore the window insets so that, on round watches
        // with a "chin", the watch face is centered on the entire screen, not
        // just the usable portion.
        float x = width / 2f;
        float y = height / 2f;

        //背景
        canvas.drawBitmap(is_ambient ? backgroundScaledAmbient:backgroundScaled, 0, 0, null);

        //Window情報描画
        canvas.save();
        // Text and minute bitmap coordinates are measured from the center until the restore below.
        canvas.translate(x,y);

        handsPaint.setColor(FONT_COLOR);  //フォントの色
        handsPaint.setStyle(Paint.Style.FILL);   //ペイントのスタイルを"塗りつぶし"にする
        handsPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        if(isTimeNotContainsZero()) {//時が0から9のとき Big Mode
            handsPaint.setTextSize(FONT_SIZE_HOUR_BIG);       //フォントのサイズ(pixel)
            // In big mode the hour x is -71 + 35 = -36 with its baseline at 40 and size 125; in
            // small mode it is -60, 35 at size 100.
            canvas.drawText(getHour(), POSTION_X_HOUR_BIG + POSTION_DELTA, POSTION_Y_HOUR_BIG, handsPaint);

            if(is_ambient){
                // In big mode the minute bitmap moves 20 pixels further left, to -165, -145.
                canvas.drawBitmap(minuteHandScaledAmbient, POSTION_BG_X_MINUTE - POSTION_BG_DELTA, POSTION_BG_Y_MINUTE, null);
            }else{
                canvas.drawBitmap(minuteHandScaled, POSTION_BG_X_MINUTE - POSTION_BG_DELTA, POSTION_BG_Y_MINUTE, null);
            }

        }else{//時が10以上のとき Small Mode
            handsPaint.setTextSize(FONT_SIZE_HOUR);       //フォントのサイズ(pixel)
            canvas.drawText(getHour(),POSTION_X_HOUR, POSTION_Y_HOUR,handsPaint);

            if(is_ambient){
                canvas.drawBitmap(minuteHandScaledAmbient, POSTION_BG_X_MINUTE, POSTION_BG_Y_MINUTE, null);
            }else{
                canvas.drawBitmap(minuteHandScaled, POSTION_BG_X_MINUTE, POSTION_BG_Y_MINUTE, null);
            }
        }

        // Only the hour is bold, and this normal typeface stays on handsPaint for the minute text
        // and any later drawing.
        handsPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        if(isTimeNotContainsZero()) {//Big Mode
            handsPaint.setTextSize(FONT_SIZE_MINUTE_BIG);       //フォントのサイズ(pixel)
            // In big mode the minute text sits at 50 - 35 = 15, 65 instead of 40, 60.
            canvas.drawText(getMinute(), POSTION_X_MINUTE_BIG - POSTION_DELTA, POSTION_Y_MINUTE_BIG, handsPaint);
        }else{//Small Mode
            handsPaint.setTextSize(FONT_SIZE_MINUTE);       //フォントのサイズ(pixel)
            canvas.drawText(getMinute(), POSTION_X_MINUTE, POSTION_Y_MINUTE, handsPaint);
        }

        canvas.restore();

        //秒
        if (!is_ambient) {
            // The second hand is drawn last, so it sits above the digits and the minute bitmap.
            float secRot = getSecondRotation(time, mSec);
            float scx_s = 0.5f;
            float scy_s = 0.5f;

            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(secRot / (float)Math.PI * 180);
            canvas.translate(-scx_s * secondHandScaled.getWidth(), -scy_s * secondHandScaled.getHeight());
            canvas.drawBitmap(secondHandScaled, 0, 0, handsPaint);
            canvas.restore();

        }
    }

    public boolean isTimeNotContainsZero() {

         int hour = Integer.parseInt(getHour());

         // With the 24-hour pattern this is true from 0 to 9; with the 12-hour pattern only 1 to
         // 9, since 'h' gives 1 to 12.
         if(hour >= 0 && hour <= 9){
            return true;
         }else{
             return false;
         }
    }
    public String getHour() {

        // 'h' gives an unpadded 12-hour value from 1 to 12, and 'H' gives 0 to 23 when isTime24()
        // is true. Each call formats a new Date, not the time field.
        SimpleDateFormat sdf = new SimpleDateFormat("h");
        if(isTime24()){
             sdf = new SimpleDateFormat("H");
        }
        Date date = new Date();

        return sdf.format(date);
    }
    public String getMinute() {

        // 'mm' pads minutes to two digits, so five past the hour shows as 05.
        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        Date date = new Date();

        return sdf.format(date);
    }


}
