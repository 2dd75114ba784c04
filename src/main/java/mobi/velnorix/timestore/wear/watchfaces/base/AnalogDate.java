/*
 * Draws an analog watch face that adds a date window, a battery window and a centred logo to the
 * base analog hands, and keeps every bitmap it draws in a copy scaled to the screen width. New
 * artwork and settings arrive through onDataChanged, or are loaded from storage by
 * onApplyWindowShape; both only replace the source bitmaps. onDataChanged clears isScaled, so the
 * next onDraw calls generateWatch, which rebuilds every scaled copy and re-reads the display
 * settings before drawing. Each frame draws the background first, then the logo, date and battery
 * overlays, then the hour, minute and second hands, so the hands always sit on top of the
 * overlays.
 */
package mobi.velnorix.timestore.wear.watchfaces.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.text.format.DateFormat;
import android.text.format.Time;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMapItem;

import java.util.Date;

import mobi.velnorix.timestore.shared.common.Consts;
import mobi.velnorix.timestore.wear.WatchCommon;
import mobi.velnorix.timestore.wear.WatchShape;

public class AnalogDate extends Analog {


    /**
     * Offset of the date window from the screen centre, in canvas pixels after the window is
     * centred. generateWatch does not multiply it by its scale factor. showBattery reuses it
     * negated to put the battery window on the opposite side.
     */
    protected float POSTION_X_DATE_BG = 135;
    protected float POSTION_Y_DATE_BG = 0;
    /**
     * Text baseline position inside the date window, measured from the window's top-left corner;
     * showBattery uses it for the battery text too.
     */
    protected float POSTION_X_DATE = 6;
    protected float POSTION_Y_DATE = 24;
    protected float DATA_FONT_SIZE = 20;
    protected int DATA_FONT_COLOR = Color.parseColor("#212121");

    protected float POSTION_X_BATTERY_BG = -60;
    protected float POSTION_Y_BATTERY_BG = 40;
    protected float POSTION_X_BATTERY_HAND = 43;
    protected float POSTION_Y_BATTERY_HAND = 45;

    protected boolean dataShow = false;
    protected boolean isBatteryShow = false;
    protected boolean isTime24 = false;

    protected int colorPrimary ;

    protected Bitmap backgroundData;
    protected Bitmap backgroundDataScaled;

    protected Bitmap battery;
    protected Bitmap batteryScaled;

    protected Bitmap batteryHand;
    protected Bitmap batteryHandScaled;

    public AnalogDate(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Passing isScaled as true makes onDraw skip generateWatch, so the scaled bitmaps must already
     * exist before the first frame.
     */
    public AnalogDate(Context context, Time time, Paint handsPaint, boolean isScaled) {
        super(context, time, handsPaint);
        this.isScaled = isScaled;
    }

    /**
     * Skipped in ambient mode or when there is no scaled logo; otherwise the logo's centre is
     * placed on the screen centre by shifting back half its width and height.
     */
    public Canvas showLogo(Canvas canvas, float centerX, float centerY, boolean isAmbient) {

        if (isLogoShow() && logoScaled != null && !isAmbient) {
            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.translate(-0.5f * (logoScaled.getWidth()), -0.5f * (logoScaled.getHeight()));
            canvas.drawBitmap(logoScaled, 0, 0, handsPaint);
            canvas.restore();
        }
        return canvas;
    }

    /**
     * Moves to the screen centre, centres the window bitmap there, then shifts it by the date
     * offset. With the defaults, a 60x40 window is shifted (-30,-20) and then (135,0), and the day
     * text is drawn at (6,24) inside it. The colour, style and text size set on handsPaint stay
     * set after canvas.restore, because restore resets only the canvas matrix and clip.
     */
    public Canvas showDate(Canvas canvas, float centerX, float centerY, boolean isAmbient) {
        if (isDataShow() && !isAmbient && backgroundDataScaled != null) {
            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.translate(-0.5f * (backgroundDataScaled.getWidth()), -0.5f * (backgroundDataScaled.getHeight()));
            canvas.translate(getPostionXdateBG(), getPostionYdateBG());
            canvas.drawBitmap(backgroundDataScaled, 0, 0, handsPaint);
            handsPaint.setColor(getDataFontColor());
            handsPaint.setStyle(Paint.Style.FILL);
            handsPaint.setTextSize(getDateFontSize());
            canvas.drawText(this.getDay(), getPostionXdate(), getPostionYdate(), handsPaint);
            canvas.restore();
        }
        return canvas;
    }

    /**
     * Mirrors the date window horizontally: the x offset is negated, so the default 135 puts the
     * battery window 135 pixels left of centre. It draws the whole-number level without a percent
     * sign, using the date text position, font size and colour.
     */
    public Canvas showBattery(Canvas canvas, float centerX, float centerY, boolean isAmbient) {

        if (isBatteryShow() && batteryScaled != null && !isAmbient) {

            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.translate(-0.5f * (batteryScaled.getWidth()), -0.5f * (batteryScaled.getHeight()));
            canvas.translate(-1 * getPostionXdateBG(), getPostionYdateBG());
            canvas.drawBitmap(batteryScaled, 0, 0, handsPaint);
            handsPaint.setColor(getDataFontColor());
            handsPaint.setStyle(Paint.Style.FILL);
            handsPaint.setTextSize(getDateFontSize());
            canvas.drawText(this.getBatteryFormatted(false), getPostionXdate(), getPostionYdate(), handsPaint);
            canvas.restore();

        }
        return canvas;
    }

    @Override
    public void onDraw(Canvas canvas, Rect bounds, boolean isAmbient) {
        // A single timestamp feeds both the Time object and the millisecond fraction, so the
        // second hand's sub-second value matches the whole seconds it is added to.
        long now = System.currentTimeMillis();
        int millisecond = (int) (now % 1000);
        time.set(now);
        int width = bounds.width();
        int height = bounds.height();
        // generateWatch runs once after each data change or at first draw; later frames reuse the
        // scaled bitmaps until isScaled is cleared again.
        if (!isScaled) {
            generateWatch(width);
        }
        // Clears any shadow left on the shared paint before it draws the overlays and hands.
        handsPaint.clearShadowLayer();
        float centerX = width / 2f;
        float centerY = height / 2f;
        canvas.drawBitmap(isAmbient
                ? backgroundScaledAmbient
                : backgroundScaled, 0, 0, null);

        // The overlays are drawn before the hands so the hands cover them.
        canvas = showLogo(canvas, centerX, centerY, isAmbient);
        canvas = showDate(canvas, centerX, centerY, isAmbient);
        canvas = showBattery(canvas, centerX, centerY, isAmbient);

        float secRot;
        float minRot = getMinuteRotation(time);
        float hrRot = getHourRotation(time);

        //HOUR HAND
        canvas.save();
        canvas.translate(centerX, centerY);
        // The rotation helpers return radians and Canvas.rotate takes degrees: a value of π/2
        // becomes 90 degrees, a quarter turn clockwise from twelve o'clock.
        canvas.rotate(hrRot/ (float) Math.PI * 180);
        if (isAmbient) {
            // After rotating about the screen centre, the hand bitmap is shifted by half its size
            // so its centre is the pivot; the artwork is expected to be drawn around its own
            // centre.
            canvas.translate(-0.5f * hourHandScaledAmbient.getWidth(), -0.5f * hourHandScaledAmbient.getHeight());
        } else {
            canvas.translate(-0.5f * hourHandScaled.getWidth(), -0.5f * hourHandScaled.getHeight());
        }
        canvas.drawBitmap(isAmbient
                ? hourHandScaledAmbient
                : hourHandScaled, 0f, 0f, handsPaint);
        canvas.restore();
        //END HOUR HAND

        //MINUTE HAND
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(minRot / (float) Math.PI * 180);
        if (isAmbient) {
            canvas.translate(-0.5f * minuteHandScaledAmbient.getWidth(), -0.5f * minuteHandScaledAmbient.getHeight());
        } else {
            canvas.translate(-0.5f * minuteHandScaled.getWidth(), -0.5f * minuteHandScaled.getHeight());
        }
        canvas.drawBitmap(isAmbient
                ? minuteHandScaledAmbient
                : minuteHandScaled, 0, 0, handsPaint);
        canvas.restore();
        //END MINUTE HAND

        // SECOND HAND
        if (!isAmbient) {
            secRot = getSecondRotation(time, millisecond);
            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.rotate(secRot / (float) Math.PI * 180);
            canvas.translate(-0.5f * secondHandScaled.getWidth(), -0.5f * secondHandScaled.getHeight());
            canvas.drawBitmap(secondHandScaled, 0, 0, handsPaint);
            canvas.restore();
        }
        // End SECOND HAND
    }

    /**
     * registerReceiver with a null receiver returns the current sticky battery broadcast without
     * subscribing. The level is a percentage of the reported scale: level 45 on scale 100 gives
     * 45.0, and level 3 on scale 4 gives 75.0.
     */
    public float getBatteryLevel() {

        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Fall back to 50% when level or scale is unavailable.
        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        return ((float) level / scale) * 100.0f;
    }

    /**
     * Maps the percentage onto radians over a full turn: 100% gives 2π, 50% gives π and 25% gives
     * π/2.
     */
    public float getBatteryLevelRotate() {
        return getBatteryLevel() / 50 * (float) Math.PI;
    }

    /**
     * The level is truncated, not rounded, so 99.9 becomes 99. A full battery shows "ok" instead
     * of "100", and values below ten are padded to two characters. For example, 7 becomes "07", or
     * "07%" when procent is true.
     */
    public String getBatteryFormatted(boolean procent) {
        int baterryLevel = (int) this.getBatteryLevel();
        String battery = String.valueOf(baterryLevel);
        if (baterryLevel == 100) {
            battery = "ok";
        }
        if (baterryLevel < 10) {
            battery = "0" + battery;
        }
        if (procent) {
            battery = battery + "%";
        }
        return battery;
    }

    @Override
    public void generateWatch(int width) {
        // Every bitmap uses the factor that makes the background exactly as wide as the screen. A
        // 320-pixel background on a 400-pixel screen gives 1.25, so an 80x20 hand becomes 100x25.
        // The background and ambient background are scaled without a null check, so both must be
        // loaded before this runs.
        float scale = ((float) width) / background.getWidth();
        backgroundScaled = Bitmap.createScaledBitmap(background,
                (int) (background.getWidth() * scale),
                (int) (background.getHeight() * scale), true);


        // Optional parts are rescaled only when their source bitmap exists; otherwise the earlier
        // scaled copy, if any, is kept.
        if (minuteHand != null) {
            minuteHandScaled = Bitmap.createScaledBitmap(minuteHand,
                    (int) (minuteHand.getWidth() * scale),
                    (int) (minuteHand.getHeight() * scale), true);
        }
        if (hourHand != null) {
            hourHandScaled = Bitmap.createScaledBitmap(hourHand,
                    (int) (hourHand.getWidth() * scale),
                    (int) (hourHand.getHeight() * scale), true);
        }
        if (secondHand != null) {
            secondHandScaled = Bitmap.createScaledBitmap(secondHand,
                    (int) (secondHand.getWidth() * scale),
                    (int) (secondHand.getHeight() * scale), true);
        }
        backgroundScaledAmbient = Bitmap.createScaledBitmap(backgroundAmbient,
                (int) (backgroundAmbient.getWidth() * scale),
                (int) (backgroundAmbient.getHeight() * scale), true);
        if (minuteHandAmbient != null) {
            minuteHandScaledAmbient = Bitmap.createScaledBitmap(minuteHandAmbient,
                    (int) (minuteHandAmbient.getWidth() * scale),
                    (int) (minuteHandAmbient.getHeight() * scale), true);
        }
        if (hourHandAmbient != null) {
            hourHandScaledAmbient = Bitmap.createScaledBitmap(hourHandAmbient,
                    (int) (hourHandAmbient.getWidth() * scale),
                    (int) (hourHandAmbient.getHeight() * scale), true);
        }
        if (logo != null) {
            logoScaled = Bitmap.createScaledBitmap(logo,
                    (int) (logo.getWidth() * scale),
                    (int) (logo.getHeight() * scale), true);
        }
        if (backgroundData != null) {
            backgroundDataScaled = Bitmap.createScaledBitmap(backgroundData,
                    (int) (backgroundData.getWidth() * scale),
                    (int) (backgroundData.getHeight() * scale), true);
        }

        if (battery != null) {
            batteryScaled = Bitmap.createScaledBitmap(battery,
                    (int) (battery.getWidth() * scale),
                    (int) (battery.getHeight() * scale), true);
        }

        if (batteryHand != null) {
            batteryHandScaled = Bitmap.createScaledBitmap(batteryHand,
                    (int) (batteryHand.getWidth() * scale),
                    (int) (batteryHand.getHeight() * scale), true);
        }

        // The display flags are re-read from the values WatchCommon persists, so settings saved in
        // onDataChanged take effect here, together with the new bitmaps.
        setIsLogoShow(WatchCommon.isLogoShow(context));
        setIsBatteryShow(WatchCommon.isBatteryShow(context));
        setSweep(WatchCommon.isSweep(context));
        setDataShow(WatchCommon.isDataShow(context));
        setIsTime24(WatchCommon.isTime24(context));
        setColorPrimary(WatchCommon.getColorPrimary(context));

        // Set last so that onDraw does not call this method again until the next data change.
        isScaled = true;
    }


    @Override
    public void onDataChanged(GoogleApiClient mGoogleApiClient, DataMapItem dataMapItem, WatchShape mWatchShape) {
        // Only a square shape selects the square background assets; every other shape uses the
        // circle assets and marks the face as circular.
        if (WatchShape.SQUARE == mWatchShape) {

            this.background = WatchCommon.saveBackground(
                    dataMapItem.getDataMap().getAsset(Consts.BACKGRUND_SQUARE),
                    mGoogleApiClient);

            this.backgroundAmbient = WatchCommon.saveBackgroundAmbient(
                    dataMapItem.getDataMap().getAsset(Consts.BACKGRUND_AMBIENT_SQUARE),
                    mGoogleApiClient);
            setIsCircle(false);
        } else {
            this.background = WatchCommon.saveBackground(
                    dataMapItem.getDataMap().getAsset(Consts.BACKGRUND_CIRCLE),
                    mGoogleApiClient);

            this.backgroundAmbient = WatchCommon.saveBackgroundAmbient(
                    dataMapItem.getDataMap().getAsset(Consts.BACKGRUND_AMBIENT_CIRCLE),
                    mGoogleApiClient);
            setIsCircle(true);
        }

        // Each optional image replaces the current bitmap only when the data map carries that
        // asset, so an update without it keeps the previous artwork.
        Asset hand = dataMapItem.getDataMap().getAsset(Consts.HOUR);
        if (hand != null) {
            this.hourHand = WatchCommon.saveHour(hand, mGoogleApiClient);
        }
        Asset hand_ambient = dataMapItem.getDataMap().getAsset(Consts.HOUR_AMBIENT);
        if (hand_ambient != null) {
            this.hourHandAmbient = WatchCommon.saveHourAmbient(hand_ambient, mGoogleApiClient);
        }
        Asset hand_minute = dataMapItem.getDataMap().getAsset(Consts.MINUTE);
        if (hand_minute != null) {
            this.minuteHand = WatchCommon.saveMinute(hand_minute, mGoogleApiClient);
        }
        Asset hand_minute_ambient = dataMapItem.getDataMap().getAsset(Consts.MINUTE_AMBIENT);
        if (hand_minute_ambient != null) {
            this.minuteHandAmbient = WatchCommon.saveMinuteAmbient(hand_minute_ambient, mGoogleApiClient);
        }

        Asset hand_second = dataMapItem.getDataMap().getAsset(Consts.SECOND);
        if (hand_second != null) {
            this.secondHand = WatchCommon.saveSecond(hand_second, mGoogleApiClient);
        }

        Asset logo = dataMapItem.getDataMap().getAsset(Consts.WATCH_LOGO);
        if (logo != null) {
            this.logo = WatchCommon.saveBackgroundLogo(logo, mGoogleApiClient);
        }
        Asset backgroundData = dataMapItem.getDataMap().getAsset(Consts.WATCH_BACKGROUND_DATA);
        if (backgroundData != null) {
            this.backgroundData = WatchCommon.saveBackgroundData(backgroundData, mGoogleApiClient);
        }
        Asset battery = dataMapItem.getDataMap().getAsset(Consts.WATCH_BATTERY);
        if (battery != null) {
            this.battery = WatchCommon.saveBackgroundBattery(battery, mGoogleApiClient);
        }
        Asset batteryHand = dataMapItem.getDataMap().getAsset(Consts.WATCH_BATTERY_HAND);
        if (batteryHand != null) {
            this.batteryHand = WatchCommon.saveBackgroundBatteryHand(batteryHand, mGoogleApiClient);
        }
        // Each flag is passed through WatchCommon's save method, which persists it, and the value
        // it returns is applied here. generateWatch later reads the same stored values back.
        setSweep(WatchCommon.saveSweep(dataMapItem.getDataMap().getBoolean(Consts.HAND_SECOND_SWEEP), context));
        setDataShow(WatchCommon.saveDataShow(dataMapItem.getDataMap().getBoolean(Consts.SHOW_DATA), context));
        setIsLogoShow(WatchCommon.saveLogoShow(dataMapItem.getDataMap().getBoolean(Consts.SHOW_LOGO), context));
        setIsBatteryShow(WatchCommon.saveBatteryShow(dataMapItem.getDataMap().getBoolean(Consts.SHOW_BATTERY), context));
        setIsTime24(WatchCommon.saveTime24(dataMapItem.getDataMap().getBoolean(Consts.TIME24), context));
        setColorPrimary(WatchCommon.saveColorPrimary(dataMapItem.getDataMap().getInt(Consts.WATCH_COLOR_PRIMARY), context));
        // Forces the next onDraw to rebuild all scaled bitmaps from the new sources.
        isScaled = false;
    }

    @Override
    public void onApplyWindowShape(WatchShape mWatchShape) {
        // The parent restores the shared artwork first; here the date, battery and battery-hand
        // bitmaps are loaded from storage, and a missing stored image leaves the current field
        // unchanged.
        super.onApplyWindowShape(mWatchShape);

        Bitmap backgroundDate = WatchCommon.getBackgroundData(context);
        if (backgroundDate != null) {
            backgroundData = backgroundDate;
        }
        Bitmap backgroundBattery = WatchCommon.getBackgroundBattery(context);
        if (backgroundBattery != null) {
            battery = backgroundBattery;
        }
        Bitmap backgroundBatteryHand = WatchCommon.getBackgroundBatteryHand(context);
        if (backgroundBatteryHand != null) {
            batteryHand = backgroundBatteryHand;
        }
    }

    public boolean isDataShow() {
        return dataShow;
    }

    public void setDataShow(boolean dataShow) {
        this.dataShow = dataShow;
    }

    /**
     * Two-digit day of the month, such as "05" on the fifth. It uses the current system date
     * rather than the time field set in onDraw.
     */
    public String getDay() {
        return (String) DateFormat.format("dd", new Date());
    }

    public float getPostionXdate() {
        return POSTION_X_DATE;
    }

    public float getPostionYdate() {
        return POSTION_Y_DATE;
    }

    public float getPostionXbattery() {
        return POSTION_X_BATTERY_BG;
    }

    public float getPostionYbattery() {
        return POSTION_Y_BATTERY_BG;
    }

    public float getPostionXbatteryHand() {
        return POSTION_X_BATTERY_HAND;
    }

    public float getPostionYbatteryHand() {
        return POSTION_Y_BATTERY_HAND;
    }

    public float getPostionXdateBG() {
        return POSTION_X_DATE_BG;
    }

    public float getPostionYdateBG() {
        return POSTION_Y_DATE_BG;
    }

    public float getDateFontSize() {
        return DATA_FONT_SIZE;
    }

    public int getDataFontColor() {
        return DATA_FONT_COLOR;
    }

    public boolean isBatteryShow() {
        return isBatteryShow;
    }

    public void setIsBatteryShow(boolean isBatteryShow) {
        this.isBatteryShow = isBatteryShow;
    }

    public boolean isTime24() {
        return isTime24;
    }

    public void setIsTime24(boolean isTime24) {
        this.isTime24 = isTime24;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
    }
}
