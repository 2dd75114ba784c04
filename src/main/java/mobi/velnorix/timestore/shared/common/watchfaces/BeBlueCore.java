/*
 * Draws one analog watch face design onto a Canvas. init picks one of three bitmap sets by
 * comparing the requested color with entries 1 and 2 of a resource color array, then lets the base
 * class finish setup. drawFaceElement then paints background, logo, date, battery and the three
 * hands in that order, so the hands cover the text. Every position is a design value in a 525-unit
 * layout, scaled by canvas width through the getPostion methods, so the face keeps its proportions
 * at any screen size.
 */
package mobi.velnorix.timestore.shared.common.watchfaces;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import java.util.Date;

import mobi.velnorix.timestore.shared.R;
import mobi.velnorix.timestore.shared.common.watchfaces.base.WatchFaceAnalog;

public class BeBlueCore extends WatchFaceAnalog {
    protected Bitmap hover;
    protected String[] colors;

    /**
     * Offsets in a 525-wide design layout; each getPostion method turns one into pixels by
     * dividing by DELTA and multiplying by canvas width.
     */
    protected float POSTION_X_DATE_BG = 181f;
    protected float POSTION_Y_DATE_BG = 0;

    protected float POSTION_X_HOVER = 140f;

    protected float POSTION_X_BATERY_BG = 30f;

    protected float POSTION_X_DATE = -70f;
    protected float POSTION_Y_DATE = 6;

    /**
     * Extra offsets added to the date and battery anchors; showDate and showBattery show how they
     * combine.
     */
    protected float POSTION_BATTERY_DELTA = 33f;
    protected float POSTION_DATE_DELTA = -5f;
    protected float POSTION_DELTA = 10f;
    protected float POSTION_DELTA_BATTERY = 5f;

    protected float POSTION_X_BATTERY_HAND = 72;
    protected float POSTION_Y_BATTERY_HAND = 72;

    /**
     * Reference width of the design layout. At a 400 px canvas, POSTION_X_DATE of -70 becomes -70
     * / 525 * 400 ≈ -53.3 px.
     */
    protected float DELTA = 525f;

    /**
     * Multiplied by fontDelta in getDateFontSize to give the text size for both date and battery.
     */
    protected float DATE_FONT_SIZE = 0.45f;

    protected int DATA_FONT_COLOR = Color.WHITE;

    protected int index = 0;

    @Override
    protected void init(Canvas canvas, int color) {

        // Loaded on every init. Entries 1 and 2 go through Color.parseColor, so the array needs at
        // least three entries in a format parseColor accepts, or this call throws.
        colors = getContext().getResources().getStringArray(R.array.beblue_colors);

        Bitmap ghover = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_hover);

        // Only an exact int match picks a variant; any other color, including entry 0, falls
        // through to the default set.
        if (color == Color.parseColor(colors[1])) {
            initGreen(canvas);
        } else if (color == Color.parseColor(colors[2])) {
            initRed(canvas);
        } else {
            init(canvas);
        }

        // Must run after the branch above, because the ratio reads the background bitmap the
        // branch just set. For example, a 400 px canvas and a 525 px background give 0.762, so a
        // 100 px hover bitmap scales to 76 px.
        float ratio = (float) canvas.getWidth() / getBackgroundCircle().getWidth();
        setHover(Bitmap.createScaledBitmap(ghover, (int) (ghover.getWidth() * ratio), (int) (ghover.getHeight() * ratio), true));
        // Called last, once every bitmap for the chosen variant is in place.
        super.init(canvas, color);
    }

    protected void init(Canvas canvas) {
        setBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_background));
        setBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_background_square));
        setHour(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_hour));
        setMinute(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_minute));
        setSecond(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_second));
        // The ambient backgrounds and ambient hour reuse the normal images; only the ambient
        // minute has its own image.
        setAmbiendBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_background));
        setAmbiendBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_background_square));
        setAmbiendHour(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_hour));
        setAmbiendMinute(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_minute_ambient));
        setLogo(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_logo));
    }

    protected void initRed(Canvas canvas) {

        // Loads the full default set first, then replaces only the two normal backgrounds, so the
        // ambient backgrounds stay default.
        init(canvas);
        setBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_background_red));
        setBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_background_square_red));
    }

    protected void initGreen(Canvas canvas) {

        init(canvas);
        setBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_background_green));
        setBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.beblue_background_square_green));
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
        // The rotation value is treated as radians and converted to degrees for Canvas.rotate.
        canvas.rotate(getSecondRotation(time, milliseconds) / (float) Math.PI * 180f);
        // Shifts by half the bitmap size so the bitmap's center sits on the rotation pivot at the
        // face center.
        canvas.translate(-secondCenterX * getSecond().getWidth(), -secondCenterY * getSecond().getHeight());
        Paint paint = getDefaultPaint();
        canvas.drawBitmap(getSecond(), 0, 0, paint);
        canvas.restore();
        //endregion draw second

        return canvas;
    }

    @Override
    public Canvas showDate(Canvas canvas, float centerX, float centerY, boolean isInAmbientMode) {
        if (isDate() && !isInAmbientMode) {
            //region draw date
            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.translate(getPostionXdateBG(canvas), getPostionYdateBG(canvas));

            // Offsets add up from the face center. At width 525, x = 181 + (-70) + (-5) = 106 and
            // y = 0 + 6 = 6. The text then starts 10 further right, at 116.
            canvas.translate(getPostionXdate(canvas) + getPostionDateDelta(canvas), getPostionYdate(canvas));
            Paint paint = getDefaultPaint();
            // Typeface, style, size, alignment and color are all set on the paint before the text
            // is drawn. The color comes from DATA_FONT_COLOR unless setColorDate changed it.
            paint.setTypeface(Typeface.create(getDefaultPaint().getTypeface(), Typeface.NORMAL));
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(getDateFontSize());
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(getDataFontColor());
            canvas.drawText(getDay(), 0 + getPostionDelta(canvas), 0, paint);
            canvas.restore();
            //endregion draw date
        }

        return canvas;
    }

    @Override
    public Canvas showBattery(Canvas canvas, float centerX, float centerY, boolean isInAmbientMode) {
        if (isBattery() && !isInAmbientMode) {
            //region draw battery
            canvas.save();
            canvas.translate(centerX, centerY);
            Paint paint = getDefaultPaint();
            // Mirrors the date to the left of center. At width 525, x = -181 - ((-70) + 33) = -144
            // and y = 6, and the text is centered on that point.
            canvas.translate(getPostionXdateBG(canvas) * -1, getPostionYdateBG(canvas));

            canvas.translate((getPostionXdate(canvas) + getPostionBatteryDelta(canvas)) * -1, getPostionYdate(canvas));
            // Clears the paint's color filter so the text is drawn in the plain data color.
            paint.setColorFilter(null);
            paint.setColor(getDataFontColor());
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(getDateFontSize());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getBatteryFormatted(true), 0, 0, paint);
            canvas.restore();
            //endregion draw battery
        }

        return canvas;
    }

    @Override
    public Canvas drawFaceElement(Canvas canvas, int width, int height, boolean isInAmbientMode) {

        // One timestamp feeds both time and the millisecond remainder passed to drawSecond, so
        // every hand is drawn for the same instant.
        long now = System.currentTimeMillis();
        time.set(now);

        float centerX = width / 2.0f;
        float centerY = height / 2.0f;

        // Drawn back to front: each step paints over the earlier ones, so the hands end up above
        // the date and battery.
        canvas = drawBackground(canvas, isInAmbientMode);
        canvas = drawLogo(canvas, centerX, centerY, isInAmbientMode);
        canvas = showDate(canvas, centerX, centerY, isInAmbientMode);
        canvas = showBattery(canvas, centerX, centerY, isInAmbientMode);
        canvas = drawHour(canvas, centerX, centerY, isInAmbientMode);
        canvas = drawMinute(canvas, centerX, centerY, isInAmbientMode);
        canvas = drawSecond(canvas, (int) (now % 1000), centerX, centerY, isInAmbientMode);

        return canvas;
    }

    /**
     * Sets the color that showDate and showBattery read through getDataFontColor.
     */
    public void setColorDate(int color) {
        DATA_FONT_COLOR = color;
    }

    @Override
    public float getPostionXdate(Canvas canvas) {
        // Each getPostion method returns its design value / DELTA * canvas width, so positions
        // scale linearly with screen width.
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
    public int getDataFontColor() {
        return DATA_FONT_COLOR;
    }

    @Override
    public String getDay() {
        // A "D" prefix plus the two-digit day of the month from the current date; for example, the
        // 7th gives "D07".
        return "D" + DateFormat.format("dd", new Date());
    }

    @Override
    public String getBatteryFormatted(boolean procent) {

        // The level is truncated to an int, and values below 10 get a leading zero. So 7 gives
        // "07", or "07%" with procent, while 100 stays "100".
        int baterryLevel = (int) getBatteryLevel();

        String battery = String.valueOf(baterryLevel);

        if (baterryLevel < 10) {
            battery = "0" + battery;
        }

        if (procent) {
            battery += "%";
        }

        return battery;
    }
}
