/*
 * Sets up an analog face with date window settings supplied by getters. It also redraws the
 * battery window so that it sits left of center, offset by the date background X value, and prints
 * the battery text inside it using the date font settings.
 */
package mobi.velnorix.timestore.wear.watchfaces.modern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class Eighteen extends AnalogDate {

    protected  float POSTION_X_DATE_BG = 98.0f;
    protected  float POSTION_Y_DATE_BG = 0.0f;

    protected  float POSTION_X_DATE = 6.0f;
    protected  float POSTION_Y_DATE = 22.0f;

    protected  float DATA_FONT_SIZE = 18.0f;
    protected  int DATA_FONT_COLOR = Color.parseColor("#898989");

    public Eighteen(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    public Eighteen(Context context, Time time, Paint handsPaint, boolean is_up) {
        super(context, time, handsPaint);
        isScaled = is_up;
    }

    @Override
    public Canvas showBattery(Canvas canvas, float x, float y, boolean is_ambient){

        // Nothing is drawn when the battery is hidden, its bitmap has not been built, or the face
        // is ambient, and the canvas comes back unchanged.
        if(isBatteryShow() && batteryScaled != null && !is_ambient) {

            canvas.save();
            canvas.translate(x, y);
            // The bitmap is first centered on the screen center, then moved left by the date BG X
            // offset and down by its Y offset; with 98 and 0, it lands 98 pixels left of the
            // centered spot.
            canvas.translate(batteryScaled.getWidth() * -0.5f, batteryScaled.getHeight() * -0.5f);
            canvas.translate((-1.0f)* getPostionXdateBG(), getPostionYdateBG());
            canvas.drawBitmap(batteryScaled, 0, 0, handsPaint);

            //バッテリーのデータ描画
            handsPaint.setColor(getDataFontColor());  //フォントの色
            handsPaint.setStyle(Paint.Style.FILL);   //ペイントのスタイルを"塗りつぶし"にする
            handsPaint.setTextSize(getDateFontSize());       //フォントのサイズ(pixel)
            canvas.drawText(
                getBatteryFormatted(false)
                ,getPostionXdate()
                ,getPostionYdate()
                ,handsPaint);

            canvas.restore();

        }
        return canvas;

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
