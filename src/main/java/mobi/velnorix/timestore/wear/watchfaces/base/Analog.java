/*
 * Draws an analog watch face from bitmaps: a background, hour and minute hands, and an optional
 * second hand and logo, each with a separate ambient-mode set for the background and the hour and
 * minute hands. The source bitmaps come either from bundled resources when the window shape is
 * applied, or from wearable data assets when the data item changes. Before drawing, generateWatch
 * rescales every source bitmap to the canvas width. isScaled records whether that has been done,
 * so onDraw rescales only after the sources change. Hands are rotated about the canvas centre
 * using angles computed from the shared Time object.
 */
package mobi.velnorix.timestore.wear.watchfaces.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.format.Time;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMapItem;

import mobi.velnorix.timestore.shared.common.Consts;
import mobi.velnorix.timestore.wear.WatchCommon;
import mobi.velnorix.timestore.wear.WatchShape;
import mobi.velnorix.timestore.wear.watchfaces.WatchFace;

public class Analog extends WatchFace {

    /**
     * Each plain bitmap is a source image. Its Scaled partner is the copy sized to the canvas by
     * generateWatch, and onDraw reads only those copies.
     */
    protected Bitmap logo, logoScaled, background, backgroundScaled, hourHand, hourHandScaled, minuteHand, minuteHandScaled, secondHand, secondHandScaled;

    /**
     * Ambient sources and scaled copies are used in place of the interactive ones when onDraw runs
     * in ambient mode; there is no ambient second hand or logo.
     */
    protected Bitmap backgroundAmbient, backgroundScaledAmbient, hourHandAmbient, hourHandScaledAmbient, minuteHandAmbient, minuteHandScaledAmbient;

    /**
     * isScaled false makes the next onDraw run generateWatch; isDefault is passed to every
     * WatchCommon resource getter in onApplyWindowShape.
     */
    protected boolean isCircle = true, isScaled = false, isLogoShow = false, isDefault = false;

    public Analog(Context context, Time time, Paint handsPaint) {
        super(context, time, handsPaint);
    }

    /**
     * Passing isScaled true makes onDraw skip generateWatch until onDataChanged resets the flag.
     */
    public Analog(Context context, Time time, Paint handsPaint, boolean isScaled) {
        super(context, time, handsPaint);
        this.isScaled = isScaled;
    }

    /**
     * Each hand bitmap is drawn with its own centre on the canvas centre and then rotated, so a
     * hand image must be laid out with its pivot at the image's middle.
     */
    @Override
    public void onDraw(Canvas canvas, Rect bounds, boolean isInAmbientMode) {

        long now = System.currentTimeMillis();
        // The millisecond part comes from the same timestamp given to time.set, so the sweeping
        // second hand and the whole seconds stay in step.
        int millisecond = (int) (now % 1000);
        time.set(now);
        int width = bounds.width();
        int height = bounds.height();

        // Rescaling is done lazily here, using the width of the bounds of the first frame after
        // the sources change.
        if (!isScaled) {
            generateWatch(width);
        }

        // Removes any shadow layer left on the shared paint before it draws the logo and hands.
        handsPaint.clearShadowLayer();

        //画背景
        canvas.drawBitmap(isInAmbientMode ? backgroundScaledAmbient : backgroundScaled, 0f, 0f, null);

        float centerX = width / 2f;
        float centerY = height / 2f;
        //画LOGO
        if (isLogoShow() && (null != logoScaled) && !isInAmbientMode) {
            canvas.save();
            canvas.translate(centerX, centerY);
            // Shifts back by half the logo size so the logo's centre, not its top-left corner,
            // lands on the face centre.
            canvas.translate(-0.5f * logoScaled.getWidth(), -0.5f * logoScaled.getHeight());
            canvas.drawBitmap(logoScaled, 0f, 0f, handsPaint);
            canvas.restore();
        }

        // 画时钟指针
        float hoursRotation = getHourRotation(time);
        // The rotation is in radians; dividing by PI and multiplying by 180 converts it to the
        // degrees that Canvas.rotate expects. For example, 3:30 gives (3.5/6)·PI, which is 105
        // degrees.
        float hoursRotationPercentage = hoursRotation / (float) Math.PI;
        float hoursOriginX = 0.5f;
        float hoursOriginY = 0.5f;
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(hoursRotationPercentage * 180);
        if (isInAmbientMode) {
            // Ambient and interactive hand bitmaps may differ in size, so the centring offset uses
            // whichever bitmap is about to be drawn.
            canvas.translate(-hoursOriginX * hourHandScaledAmbient.getWidth(), -hoursOriginY * hourHandScaledAmbient.getHeight());
        } else {
            canvas.translate(-hoursOriginX * hourHandScaled.getWidth(), -hoursOriginY * hourHandScaled.getHeight());
        }
        canvas.drawBitmap(isInAmbientMode ? hourHandScaledAmbient : hourHandScaled, 0f, 0f, handsPaint);
        canvas.restore();

        //画分针
        float minutesRotation = getMinuteRotation(time);
        float minutesRotationPercentage = minutesRotation / (float) Math.PI;
        float minutesOriginX = 0.5f;
        float minutesOriginY = 0.5f;
        canvas.save();
        canvas.translate(centerX, centerY);
        // A minute value of 15 gives 0.5·PI, which is a 90 degree clockwise turn.
        canvas.rotate(minutesRotationPercentage * 180);
        if (isInAmbientMode) {
            canvas.translate(-minutesOriginX * minuteHandScaledAmbient.getWidth(), -minutesOriginY * minuteHandScaledAmbient.getHeight());
        } else {
            canvas.translate(-minutesOriginX * minuteHandScaled.getWidth(), -minutesOriginY * minuteHandScaled.getHeight());
        }
        canvas.drawBitmap(isInAmbientMode ? minuteHandScaledAmbient : minuteHandScaled, 0f, 0f, handsPaint);
        canvas.restore();

        // The second hand is skipped in ambient mode and whenever no second-hand bitmap has been
        // scaled.
        if (!isInAmbientMode && null != secondHandScaled) {
            //画秒针
            float secondsRotation = getSecondRotation(time, millisecond);
            float secondRotationPercentage = secondsRotation / (float) Math.PI;
            float secondsOriginX = 0.5f;
            float secondsOriginY = 0.5f;
            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.rotate(secondRotationPercentage * 180);
            canvas.translate(-secondsOriginX * secondHandScaled.getWidth(), -secondsOriginY * secondHandScaled.getHeight());
            canvas.drawBitmap(secondHandScaled, 0f, 0f, handsPaint);
            canvas.restore();
        }

    }

    @Override
    public void onDataChanged(GoogleApiClient mGoogleApiClient, DataMapItem dataMapItem, WatchShape mWatchShape) {

        // Square watches take the square background assets; every other shape uses the circle
        // ones.
        if (WatchShape.SQUARE == mWatchShape) {
            background = WatchCommon.saveBackground(dataMapItem.getDataMap().getAsset(Consts.BACKGRUND_SQUARE), mGoogleApiClient);
            backgroundAmbient = WatchCommon.saveBackgroundAmbient(dataMapItem.getDataMap().getAsset(Consts.BACKGRUND_AMBIENT_SQUARE), mGoogleApiClient);
            setIsCircle(false);
        } else {
            background = WatchCommon.saveBackground(dataMapItem.getDataMap().getAsset(Consts.BACKGRUND_CIRCLE), mGoogleApiClient);
            backgroundAmbient = WatchCommon.saveBackgroundAmbient(dataMapItem.getDataMap().getAsset(Consts.BACKGRUND_AMBIENT_CIRCLE), mGoogleApiClient);
            setIsCircle(true);
        }
        hourHand = WatchCommon.saveHour(dataMapItem.getDataMap().getAsset(Consts.HOUR), mGoogleApiClient);
        hourHandAmbient = WatchCommon.saveHourAmbient(dataMapItem.getDataMap().getAsset(Consts.HOUR_AMBIENT), mGoogleApiClient);
        minuteHand = WatchCommon.saveMinute(dataMapItem.getDataMap().getAsset(Consts.MINUTE), mGoogleApiClient);
        minuteHandAmbient = WatchCommon.saveMinuteAmbient(dataMapItem.getDataMap().getAsset(Consts.MINUTE_AMBIENT), mGoogleApiClient);

        // The second hand and logo are replaced only when their assets are present, so a data item
        // without them keeps the previous bitmaps.
        Asset assetSecond = dataMapItem.getDataMap().getAsset(Consts.SECOND);
        if (null != assetSecond) {
            secondHand = WatchCommon.saveSecond(assetSecond, mGoogleApiClient);
        }

        Asset assetLogo = dataMapItem.getDataMap().getAsset(Consts.WATCH_LOGO);
        if (null != assetLogo) {
            logo = WatchCommon.saveBackgroundLogo(assetLogo, mGoogleApiClient);
        }

        // The sweep and logo flags are routed through WatchCommon with the context, and the values
        // it returns are applied here.
        setSweep(WatchCommon.saveSweep(dataMapItem.getDataMap().getBoolean(Consts.HAND_SECOND_SWEEP), context));
        setIsLogoShow(WatchCommon.saveLogoShow(dataMapItem.getDataMap().getBoolean(Consts.SHOW_LOGO), context));

        // The sources have changed, so the next onDraw rescales them.
        isScaled = false;
    }


    @Override
    public void onApplyWindowShape(WatchShape mWatchShape) {

        // Loads the bundled bitmaps for this shape. isDefault is forwarded to every getter except
        // the logo getter.
        background = WatchCommon.getBackground(context, mWatchShape, isDefault);
        hourHand = WatchCommon.getHour(context, isDefault);
        minuteHand = WatchCommon.getMinute(context, isDefault);
        secondHand = WatchCommon.getSecond(context, isDefault);

        backgroundAmbient = WatchCommon.getBackgroundAmbient(context, mWatchShape, isDefault);
        hourHandAmbient = WatchCommon.getHourAmbient(context, isDefault);
        minuteHandAmbient = WatchCommon.getMinuteAmbient(context, isDefault);

        logo = WatchCommon.getBackgroundLogo(context);

        if (WatchShape.SQUARE == mWatchShape) {
            setIsCircle(false);
        } else {
            setIsCircle(true);
        }
    }

    /**
     * Scales every non-null source by one factor, so the hands keep their size relative to the
     * background. For example, with width 400 and a 320-pixel background the factor is 1.25, and a
     * 20×320 hand becomes 25×400.
     */
    public void generateWatch(int width) {

        float scale = ((float) width) / background.getWidth();
        if (null != background) {
            backgroundScaled = Bitmap.createScaledBitmap(background,
                    (int) (background.getWidth() * scale),
                    (int) (background.getHeight() * scale), true);
        }
        if (null != minuteHand) {
            minuteHandScaled = Bitmap.createScaledBitmap(minuteHand,
                    (int) (minuteHand.getWidth() * scale),
                    (int) (minuteHand.getHeight() * scale), true);
        }
        if (null != hourHand) {
            hourHandScaled = Bitmap.createScaledBitmap(hourHand,
                    (int) (hourHand.getWidth() * scale),
                    (int) (hourHand.getHeight() * scale), true);
        }
        if (null != secondHand) {
            secondHandScaled = Bitmap.createScaledBitmap(secondHand,
                    (int) (secondHand.getWidth() * scale),
                    (int) (secondHand.getHeight() * scale), true);
        }

        if (null != backgroundAmbient) {
            backgroundScaledAmbient = Bitmap.createScaledBitmap(backgroundAmbient,
                    (int) (backgroundAmbient.getWidth() * scale),
                    (int) (backgroundAmbient.getHeight() * scale), true);
        }
        if (null != minuteHandAmbient) {
            minuteHandScaledAmbient = Bitmap.createScaledBitmap(minuteHandAmbient,
                    (int) (minuteHandAmbient.getWidth() * scale),
                    (int) (minuteHandAmbient.getHeight() * scale), true);
        }
        if (null != hourHandAmbient) {
            hourHandScaledAmbient = Bitmap.createScaledBitmap(hourHandAmbient,
                    (int) (hourHandAmbient.getWidth() * scale),
                    (int) (hourHandAmbient.getHeight() * scale), true);
        }

        if (null != logo) {
            logoScaled = Bitmap.createScaledBitmap(logo,
                    (int) (logo.getWidth() * scale),
                    (int) (logo.getHeight() * scale), true);
        }

        // Rereads the sweep and logo flags from WatchCommon, overriding whatever onDataChanged
        // set.
        setSweep(WatchCommon.isSweep(context));
        setIsLogoShow(WatchCommon.isLogoShow(context));

        isScaled = true;
    }

    /**
     * Time.hour runs from 0 to 23, so afternoon hours give angles above 2·PI. For example, 15:30
     * gives 465 degrees, which draws the same as 105 degrees.
     */
    public float getHourRotation(Time time) {
        return ((time.hour + (time.minute / 60f)) / 6f) * (float) Math.PI;
    }

    /**
     * Sixty minutes map to 2·PI, so each minute turns the hand by 6 degrees.
     */
    public float getMinuteRotation(Time time) {
        return (time.minute / 30f) * (float) Math.PI;
    }

    /**
     * With sweep off, the hand jumps once per whole second. With sweep on, the millisecond
     * fraction is added, so 10 seconds and 500 ms gives 10.5/30·180, which is 63 degrees.
     */
    public float getSecondRotation(Time time, int millisecond) {
        float seconds = time.second;
        if (isSweep()) {
            seconds = time.second + (millisecond / 1000f);
        }
        return (seconds / 30f) * (float) Math.PI;
    }

    public boolean isLogoShow() {
        return isLogoShow;
    }

    public void setIsLogoShow(boolean isLogoShow) {
        this.isLogoShow = isLogoShow;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
