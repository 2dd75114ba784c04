/*
 * Holds the settings every watch face shares (display flags, colors, shape, battery level and a
 * default paint) and adds small helpers that turn the battery level and the current date into
 * display strings or angles. The getters and setters only store and return fields. Subclasses read
 * these values while they implement draw and drawPreview. The battery helpers treat the stored
 * level as a number where 100 is special and values under 10 need padding.
 */
package mobi.velnorix.timestore.shared.common.watchfaces.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.format.DateFormat;

import java.util.Date;

public abstract class WatchFaceAbstract implements WatchFaceCore{

    /**
     * Threshold for isLowBatteryLevel; the comparison is inclusive, so a level of exactly 10
     * counts as low.
     */
    private float LOW_BATTERY = 10f;

    private Context context;
    private boolean time24;


    private boolean showDate;
    private boolean showLogo;

    /**
     * Defaults to true, so the round background is chosen unless a caller sets it to false.
     */
    private boolean circle = true;
    private int color = Color.WHITE;
    private int colorBG = Color.BLACK;
    private float batteryLevel;
    private boolean isBattery;

    private boolean sweepSecond;
    /**
     * One paint shared by all drawing in subclasses; whatever typeface, color or text size a draw
     * step sets on it stays set for later steps and frames.
     */
    private Paint defaultPaint = new Paint();
    /**
     * Turns on bitmap filtering and anti-aliasing once, so every bitmap and text drawn with the
     * default paint is smoothed.
     */
    public WatchFaceAbstract() {
        defaultPaint.setFilterBitmap(true);
        defaultPaint.setAntiAlias(true);
    }
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean isDate() {
        return showDate;
    }

    @Override
    public boolean time24() {
        return time24;
    }

    @Override
    public void setTime24(boolean time24) {
         this.time24 = time24;
    }

    @Override
    public void setLogo(boolean logo) {
        this.showLogo = logo;
    }

    @Override
    public boolean isLogo() {
        return showLogo;
    }

    @Override
    public void setDate(boolean date) {
        this.showDate = date;
    }

    @Override
    public void setPrimaryColor(int color) {
        this.color = color;
    }

    @Override
    public int getPrimaryColor() {
        return color;
    }

    @Override
    public boolean isCircle() {
        return circle;
    }

    @Override
    public void setCircle(boolean isCircle) {
        circle= isCircle;
    }

    @Override
    public boolean isBattery() {
        return isBattery;
    }

    @Override
    public void setBattery(boolean isBattery) {
        this.isBattery = isBattery;
    }

    @Override
    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public float getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Inclusive check against LOW_BATTERY: a level of 10.0 returns true and 10.5 returns false.
     */
    public boolean isLowBatteryLevel(){
        return getBatteryLevel() <= LOW_BATTERY;
    }

    @Override
    public int getColorBG() {
        return colorBG;
    }

    @Override
    public void setColorBG(int colorBG) {
        this.colorBG = colorBG;
    }

    @Override
    public boolean isSweepSecond() {
        return sweepSecond;
    }

    @Override
    public void setSweepSecond(boolean sweepSecond) {
        this.sweepSecond = sweepSecond;
    }

    public Paint getDefaultPaint() {
        return defaultPaint;
    }

    public void setDefaultPaint(Paint defaultPaint) {
        this.defaultPaint = defaultPaint;
    }

    /**
     * Truncates the level to an int, then applies rules in order: 100 becomes "ok", values under
     * 10 get a leading zero, and isPr appends "%". Example: 7.9 gives "07", or "07%" with isPr;
     * 56.4 gives "56".
     */
    public String getBatteryFormatted(boolean isPr) {
        int baterryLevel = (int) getBatteryLevel();
        String battery = String.valueOf(baterryLevel);
        if (baterryLevel == 100)
            battery = "ok";
        if (baterryLevel < 10)
            battery = "0" + battery;
        if (isPr)
            battery += "%";
        return battery;
    }

    /**
     * Two-digit day of the month for the moment of the call, such as "05".
     */
    public String getDay(){
        return (String) DateFormat.format("dd", new Date());
    }
    /**
     * The "E" pattern gives the short weekday name in the device locale.
     */
    public String getDayOfWeek(){
        return (String) DateFormat.format("E", new Date());
    }

    /**
     * Converts the level to a counter-clockwise angle in radians, where each 50 units is half a
     * turn: 25 gives -π/2 and 100 gives -2π.
     */
    public float getBatteryLevelRotate(){
        return getBatteryLevel() / 50F * (float) Math.PI * -1;
    }

    @Override
    public abstract Canvas draw(Canvas canvas, Rect bounds, boolean isAmbient);

    @Override
    public abstract void drawPreview(Canvas canvas);

}
