/*
 * Draws an analog watch face design from one bitmap set, with the date badge, battery badge and
 * second hand tinted in the current primary color. init loads the bitmaps, sets the date text
 * color to black and hands off to the base class. drawFaceElement then paints background, logo,
 * date, battery and hands in that order. Each tap moves the primary color on through a resource
 * color array, wrapping at the end. Positions are design values in a 525-unit layout, scaled by
 * canvas width.
 */
package mobi.velnorix.timestore.shared.common.watchfaces;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;

import mobi.velnorix.timestore.shared.R;
import mobi.velnorix.timestore.shared.common.watchfaces.base.WatchFaceAnalog;

public class BlueockCore extends WatchFaceAnalog {
    protected Bitmap hover;
    protected String[] colors;

    /**
     * Design offsets in a 525-wide layout; the getPostion methods convert each one to pixels as
     * value / DELTA * canvas width.
     */
    protected float POSTION_X_DATE_BG = 181f;
    protected float POSTION_Y_DATE_BG = 0;

    protected float POSTION_X_HOVER = 140f;

    protected float POSTION_X_DATE = 0;
    protected float POSTION_Y_DATE = 28f;

    protected float POSTION_BATTERY_DELTA = 33f;
    protected float POSTION_DATE_DELTA = -5f;
    protected float POSTION_DELTA = 10f;
    protected float POSTION_DELTA_BATTERY = 5f;

    protected float POSTION_X_BATTERY_HAND = 72;
    protected float POSTION_Y_BATTERY_HAND = 72;

    protected float DELTA = 525f;

    /**
     * Multiplied by fontDelta in getDateFontSize to give the text size for date and battery.
     */
    protected float DATE_FONT_SIZE = 0.5f;

    /**
     * Position in colors of the next color to apply on tap; it starts at 0, so the first tap picks
     * the first color.
     */
    protected int index = 0;

    @Override
    protected void init(Canvas canvas, int color) {

        // Read here and used only by onTapCommand, so taps must not arrive before init has run.
        colors = getContext().getResources().getStringArray(R.array.blueock_colors);

        Bitmap ghover = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_hover);

        // Stores black through setColorDate. The day number and battery digits use
        // getDataFontColor, while the weekday, "%" and the badges use getPrimaryColor.
        setColorDate(Color.BLACK);

        init(canvas);

        // Reads the background bitmap that init(canvas) just set, so it must follow that call. A
        // 400 px canvas over a 525 px background gives 0.762.
        float ratio = (float) canvas.getWidth() / getBackgroundCircle().getWidth();
        setHover(Bitmap.createScaledBitmap(ghover, (int) (ghover.getWidth() * ratio), (int) (ghover.getHeight() * ratio), true));
        super.init(canvas, color);
    }

    protected void init(Canvas canvas) {
        setBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_background));
        setBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_background_square));
        setHour(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_hour));
        setMinute(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_minute));
        setSecond(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_second));
        setAmbiendBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_background));
        setAmbiendBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_background_square));
        setAmbiendHour(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_hour));
        setAmbiendMinute(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_minute));
        setLogo(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blueock_logo));


        // The battery and date badges use one image, decoded twice into separate bitmaps.
        setBatteryBackgrand(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.date_battery_bg));
        setDateBackgrand(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.date_battery_bg));
    }

    @Override
    public Canvas showDate(Canvas canvas, float centerX, float centerY, boolean isInAmbientMode) {
        // Drawing is skipped when the date badge bitmap is missing, as well as when the date is
        // off or ambient mode is on.
        if (isDate() && !isInAmbientMode && getDateBackgrand() != null) {
            //region draw date
            canvas.save();

            canvas.translate(centerX, centerY);
            // Shifting by half the badge size centers the badge on (181/525 * width, 0) from the
            // face center.
            float dataX = getDateBackgrand().getWidth() * -0.5f;
            float dataY = getDateBackgrand().getHeight() * -0.5f;
            canvas.translate(getPostionXdateBG(canvas) + dataX, getPostionYdateBG(canvas) + dataY);
            // SRC_IN keeps the badge's alpha shape and fills it with the primary color. The filter
            // is cleared before the text so the text is not tinted.
            getDefaultPaint().setColorFilter(new PorterDuffColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(getDateBackgrand(), 0, 0, getDefaultPaint());
            getDefaultPaint().setColorFilter(null);

            getDefaultPaint().setTypeface(Typeface.create(getDefaultPaint().getTypeface(), Typeface.NORMAL));
            getDefaultPaint().setColor(getPrimaryColor());
            getDefaultPaint().setStyle(Paint.Style.FILL);
            getDefaultPaint().setTextSize(getDateFontSize());
            getDefaultPaint().setTextAlign(Paint.Align.RIGHT);
            // The origin is now the badge's top-left corner. At width 525 the weekday ends
            // right-aligned at x = -5, y = 28, and the day number starts at -5 + 10 = 5, leaving a
            // 10 px gap between them.
            canvas.translate(getPostionXdate(canvas) + getPostionDateDelta(canvas), getPostionYdate(canvas));
            canvas.drawText(getDayOfWeek(), 0, 0, getDefaultPaint());

            getDefaultPaint().setTextAlign(Paint.Align.LEFT);
            getDefaultPaint().setColor(getDataFontColor());
            canvas.drawText(getDay(), 0 + getPostionDelta(canvas), 0, getDefaultPaint());
            canvas.restore();
            //endregion draw date
        }

        return canvas;
    }

    @Override
    public Canvas drawSecond(Canvas canvas, int milliseconds, float centerX, float centerY, boolean isInAmbientMode) {
        if (isInAmbientMode) {
            // don't draw second in ambient mode
            return canvas;
        }

        //region draw second
        float secondCenterX = 0.5f;
        float secondCenterY = 0.5f;
        canvas.save();
        canvas.translate(centerX, centerY);
        // The rotation value is treated as radians and converted to degrees. The bitmap is then
        // shifted by half its size so its center sits on the face center.
        canvas.rotate(getSecondRotation(time, milliseconds) / (float) Math.PI * 180f);
        canvas.translate(-secondCenterX * getSecond().getWidth(), -secondCenterY * getSecond().getHeight());
        // Tinted the same way as the badges; the filter is cleared afterwards so later draws with
        // this paint are not tinted.
        getDefaultPaint().setColorFilter(new PorterDuffColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(getSecond(), 0, 0, getDefaultPaint());
        getDefaultPaint().setColorFilter(null);
        canvas.restore();
        //endregion draw second

        return canvas;
    }

    @Override
    public Canvas showBattery(Canvas canvas, float centerX, float centerY, boolean isInAmbientMode) {
        if (isBattery() && getBatteryBackgrand() != null && !isInAmbientMode) {
            //region draw battery
            canvas.save();
            // On low battery the badge turns pure red instead of the primary color. Only the badge
            // changes, because the filter is cleared before the text.
            if (isLowBatteryLevel()) {
                getDefaultPaint().setColorFilter(new PorterDuffColorFilter(0xffff0000, PorterDuff.Mode.SRC_IN));
            } else {
                getDefaultPaint().setColorFilter(new PorterDuffColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_IN));
            }
            canvas.translate(centerX, centerY);
            canvas.translate(getBatteryBackgrand().getWidth() * -0.5f, getBatteryBackgrand().getHeight() * -0.5f);
            // Mirror of the date badge, centered at (-181/525 * width, 0) from the face center.
            canvas.translate(getPostionXdateBG(canvas) * -1, getPostionYdateBG(canvas));
            canvas.drawBitmap(getBatteryBackgrand(), 0, 0, getDefaultPaint());
            getDefaultPaint().setColorFilter(null);

            getDefaultPaint().setColor(getDataFontColor());
            getDefaultPaint().setStyle(Paint.Style.FILL);
            getDefaultPaint().setTextSize(getDateFontSize());
            getDefaultPaint().setTextAlign(Paint.Align.RIGHT);
            // At width 525, measured from the badge's top-left corner, the digits end
            // right-aligned at x = 0 + 33 = 33, y = 28. The "%" starts 5 further right, at 38, in
            // the primary color.
            canvas.translate(getPostionXdate(canvas) + getPostionBatteryDelta(canvas), getPostionYdate(canvas));
            canvas.drawText(getBatteryFormatted(false), 0, 0, getDefaultPaint());

            getDefaultPaint().setTextAlign(Paint.Align.LEFT);
            getDefaultPaint().setColor(getPrimaryColor());
            canvas.drawText("%", 0 + getPostionDeltaBattery(canvas), 0, getDefaultPaint());
            canvas.restore();
            //endregion draw battery
        }

        return canvas;
    }

    @Override
    public Canvas drawFaceElement(Canvas canvas, int width, int height, boolean isInAmbientMode) {

        long now = System.currentTimeMillis();
        // One timestamp sets time and supplies the millisecond remainder for drawSecond, so every
        // hand is drawn for the same instant.
        time.set(now);

        float centerX = width / 2.0f;
        float centerY = height / 2.0f;

        // Back-to-front order: the hands are painted last so they cover the badges and text.
        canvas = drawBackground(canvas, isInAmbientMode);
        canvas = drawLogo(canvas, centerX, centerY, isInAmbientMode);
        canvas = showDate(canvas, centerX, centerY, isInAmbientMode);
        canvas = showBattery(canvas, centerX, centerY, isInAmbientMode);
        canvas = drawHour(canvas, centerX, centerY, isInAmbientMode);
        canvas = drawMinute(canvas, centerX, centerY, isInAmbientMode);
        canvas = drawSecond(canvas, (int) (now % 1000), centerX, centerY, isInAmbientMode);

        return canvas;
    }

    public void setColorDate(int color) {
        DATA_FONT_COLOR = color;
    }

    @Override
    public float getPostionXdate(Canvas canvas) {
        // Computed as value / 525 * width; for example, POSTION_Y_DATE of 28 at a 400 px canvas
        // gives about 21.3 px.
        return POSTION_X_DATE / DELTA * canvas.getWidth();
    }

    @Override
    public float getPostionYdate(Canvas canvas) {
        return POSTION_Y_DATE / DELTA * canvas.getWidth();
    }

    public float getPostionBatteryDelta(Canvas canvas) {
        return POSTION_BATTERY_DELTA / DELTA * canvas.getWidth();
    }

    public float getPostionDateDelta(Canvas canvas) {
        return POSTION_DATE_DELTA / DELTA * canvas.getWidth();
    }

    public float getPostionDelta(Canvas canvas) {
        return POSTION_DELTA / DELTA * canvas.getWidth();
    }

    public float getPostionDeltaBattery(Canvas canvas) {
        return POSTION_DELTA_BATTERY / DELTA * canvas.getWidth();
    }

    @Override
    public float getPostionXdateBG(Canvas canvas) {
        return POSTION_X_DATE_BG / DELTA * canvas.getWidth();
    }

    @Override
    public float getPostionYdateBG(Canvas canvas) {
        return POSTION_Y_DATE_BG / DELTA * canvas.getWidth();
    }

    @Override
    public float getPostionXbatteryHand(Canvas canvas) {
        return POSTION_X_BATTERY_HAND / DELTA * canvas.getWidth();
    }

    @Override
    public float getPostionYbatteryHand(Canvas canvas) {
        return POSTION_Y_BATTERY_HAND / DELTA * canvas.getWidth();
    }

    public void setHover(Bitmap hover) {
        this.hover = hover;
    }

    @Override
    public float getDateFontSize() {
        return DATE_FONT_SIZE * fontDelta;
    }

    @Override
    public void onTapCommand(int tapType, int x, int y, long eventTime) {
        // The wrap check comes before the read. With three colors, taps apply entries 0, 1, 2, 0
        // and so on, whatever the tap type or position.
        if (index == colors.length) {
            index = 0;
        }

        // Reads the current entry, then advances index. Color.parseColor throws on a string it
        // cannot parse.
        setPrimaryColor(Color.parseColor(colors[index++]));
    }
}
