/*
 * Draws a full analog face with a date and a battery badge. onDraw sets the shared Time from the
 * system clock and scales the bitmaps when needed. It then paints the background, logo, date,
 * battery and hands in that order, so each later layer covers the earlier ones. The overridden
 * getters supply the layout, and showBattery reuses the date's offsets, colour and font size for
 * its own label.
 */
package mobi.velnorix.timestore.wear.watchfaces.flat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.format.Time;

import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

/**
 * Greenoo
 */
public class Greenoo extends AnalogDate {

    public Greenoo(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Passing true makes onDraw skip generateWatch on every frame. The three-argument form keeps
     * AnalogDate's value for isScaled.
     */
    public Greenoo(Context context, Time time, Paint handsPaint, boolean isScaled) {
        super(context, time, handsPaint);
        this.isScaled = isScaled;
    }

    protected float POSTION_X_DATE_BG = 95;
    protected float POSTION_Y_DATE_BG = 0;
    protected float POSTION_X_DATE = 5;
    protected float POSTION_Y_DATE = 6;
    /**
     * This is a horizontal shift from the face centre, applied after the battery bitmap is
     * centred. The negative value moves the badge left.
     */
    protected float POSTION_X_BATTERY_BG = -128;
    protected float DATA_FONT_SIZE = 20;
    protected int DATA_FONT_COLOR = Color.parseColor("#18c663");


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

    @Override
    public float getPostionXbattery() {
        return this.POSTION_X_BATTERY_BG;
    }

    /**
     * Overrides the base battery drawing and returns the same canvas. The save/restore pair undoes
     * the translations, but handsPaint keeps the colour, style and text size set here.
     */
    @Override
    public Canvas showBattery(Canvas canvas, float centerX, float centerY, boolean mAmbient) {
        if (isBatteryShow()) {
            // Nothing is drawn in ambient mode or before a scaled battery bitmap exists.
            if (batteryScaled != null && !mAmbient) { // only show battery on non-ambient mode
                canvas.save();
                canvas.translate(centerX, centerY);
                // Centres the bitmap on the face. For example, a 60×30 bitmap on a 320×320 face
                // starts at (130, 145).
                canvas.translate(-0.5F * batteryScaled.getWidth(), -0.5F * batteryScaled.getHeight());
                // The vertical offset reuses the date background's Y value of 0. In the example
                // above, the origin ends at (2, 145) after the −128 shift.
                canvas.translate(getPostionXbattery(), getPostionYdateBG());
                canvas.drawBitmap(this.batteryScaled, 0.0F, 0.0F, this.handsPaint);
                // The battery text takes the date's colour and size and is placed at the date
                // offset (5, 6), relative to the bitmap's top-left corner.
                this.handsPaint.setColor(getDataFontColor());
                this.handsPaint.setStyle(Paint.Style.FILL);
                this.handsPaint.setTextSize(getDateFontSize());
                canvas.drawText(getBatteryFormatted(true), getPostionXdate(), getPostionYdate(), handsPaint);
                canvas.restore();
            }
        }
        return canvas;
    }
    /**
     * Redraws every layer for the current instant. The hand bitmaps and the ambient background
     * must already exist, because they are dereferenced without null checks.
     */
    @Override
    public void onDraw(Canvas canvas, Rect bounds, boolean mAmbient) {
        long now = System.currentTimeMillis();
        // Keeps the milliseconds within the current second, 0 to 999, so the second hand can sweep
        // between ticks.
        int millis = (int) (now%1000);
        this.time.set(now);

        int width = bounds.width();
        int height = bounds.height();

        // scale the watch face bitmaps to the current width when not already scaled
        if (!isScaled)
            generateWatch(width);

        // Clears any shadow that earlier drawing left on the shared paint before the hands use it.
        this.handsPaint.clearShadowLayer();

        float centerX = width / 2f;
        float centerY = height / 2f;

        // The bitmap is drawn at (0, 0) with no paint, so it must already match the bounds size.
        canvas.drawBitmap((mAmbient ? backgroundScaledAmbient : backgroundScaled), 0.0F, 0.0F, null);
        // Adding logo
        canvas = showLogo(canvas, centerX, centerY, mAmbient);
        canvas = showDate(canvas, centerX, centerY, mAmbient);
        canvas = showBattery(canvas, centerX, centerY, mAmbient);
        // The fractions 0.5 pick each hand bitmap's middle as its pivot.
        float rotX = 0.5F;
        float rotY = 0.5F;
        canvas.save();
        canvas.translate(centerX, centerY);
        // Converts the rotation from radians to degrees, as Canvas.rotate expects. For example,
        // π/2 becomes 90°, which points the hand at 3 o'clock.
        canvas.rotate(this.getHourRotation(time) / 3.1415927F * 180.0F);
        if (mAmbient) {
            // After the rotation, shifting by half the bitmap's size puts the bitmap's centre on
            // the face centre, so the hand turns about that point.
            canvas.translate(-rotX * this.hourHandScaledAmbient.getWidth(), -rotY * this.hourHandScaledAmbient.getHeight());
        } else {
            canvas.translate(-rotX * this.hourHandScaled.getWidth(), -rotY * this.hourHandScaled.getHeight());
        }
        canvas.drawBitmap((mAmbient ? hourHandScaledAmbient : hourHandScaled), 0.0F, 0.0F, this.handsPaint);
        canvas.restore();

        rotX = 0.5F;
        rotY = 0.5F;
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(this.getMinuteRotation(time) / 3.1415927F * 180.0F);
        if (mAmbient) {
            canvas.translate(-rotX * this.minuteHandScaledAmbient.getWidth(), -rotY * this.minuteHandScaledAmbient.getHeight());
        } else {
            canvas.translate(-rotX * this.minuteHandScaled.getWidth(), -rotY * this.minuteHandScaled.getHeight());
        }
        canvas.drawBitmap((mAmbient ? minuteHandScaledAmbient : minuteHandScaled), 0.0F, 0.0F, this.handsPaint);
        canvas.restore();

        // The second hand appears only in interactive mode on round screens. Ambient frames and
        // square faces show just the hour and minute hands.
        if (!mAmbient && isCircle()) {
            rotX = 0.5F;
            rotY = 0.5F;
            canvas.save();
            canvas.translate(centerX, centerY);
            // Passes the millisecond remainder so the angle can fall between whole seconds.
            canvas.rotate(this.getSecondRotation(time, millis) / 3.1415927F * 180.0F);
            canvas.translate(-rotX * this.secondHandScaled.getWidth(), -rotY * this.secondHandScaled.getHeight());
            canvas.drawBitmap(this.secondHandScaled, 0.0F, 0.0F, this.handsPaint);
            canvas.restore();
        }

    }

}
