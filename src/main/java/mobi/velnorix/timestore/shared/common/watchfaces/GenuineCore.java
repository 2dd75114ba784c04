/*
 * Draws an analog watch face whose bitmaps come from a dark or light set, chosen by the color
 * passed to init, and adds a date window and a battery gauge, each on a shared hover bitmap. init
 * picks the set, scales the hover bitmap to the canvas, then calls super.init. Each frame,
 * drawFaceElement sets the time once and draws the layers in a fixed order, so later layers cover
 * earlier ones. Every position is a design value divided by DELTA and multiplied by the canvas
 * width, so the layout scales with screen size.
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

/**
 * Main "Genuine" class
 */
public class GenuineCore extends WatchFaceAnalog {

    /**
     * Offsets of the date background's centre from the face centre, in DELTA units; with a 390 px
     * canvas the X offset is 98 / 525 * 390 ≈ 72.8 px.
     */
    protected float POSTION_X_DATE_BG = 98;      //default date background X position
    protected float POSTION_Y_DATE_BG = -52.5f;  //default date background Y position

    protected float POSTION_X_HOVER = 140;        //default hover x position for circle
    protected float POSTION_X_HOVER_SQUERE = 165; //default hover x position for square
    protected float POSTION_Y_HOVER = -90;        //default hover y position for circle
    protected float POSTION_Y_HOVER_SQUERE = -110;//default hover y position for square

    protected float POSTION_X_DATE = 70;        //default
    protected float POSTION_Y_DATE = 75;        //default
    protected float POSTION_Y_DATE_DELTA = 23;        //default

    protected float POSTION_X_BATTERY_HAND = 72;
    protected float POSTION_Y_BATTERY_HAND = 72;
    /**
     * Reference width that every POSTION value is measured against; each getter returns width *
     * value / DELTA, so a 525 px canvas uses the values as pixels.
     */
    protected float DELTA = 525f;

    /**
     * Holds the scaled copy set by init; it stays null until init runs, and showHover needs it.
     */
    protected Bitmap hover;

    @Override
    protected void init(Canvas canvas, int color) {

        // The theme is light only when color equals colors[1]; any other color gives dark. The
        // array needs at least two entries, and each entry must be a string Color.parseColor
        // accepts, or init throws.
        String[] colors = getContext().getResources().getStringArray(R.array.timestore_color);

        // This local shadows the field; it starts as the dark hover and the light branch replaces
        // it.
        Bitmap hover = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_hover);

        if (color == Color.parseColor(colors[1])) {
            initLight(canvas);
            setColorDate(Color.parseColor("#052543"));
             hover = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_hover_light);
        } else {
            setColorDate(Color.WHITE);
            initDark(canvas);
        }

        // The scale needs the background circle set by initLight or initDark, so the theme branch
        // must run first. Example: canvas 390 px, background 525 px, scale ≈ 0.743, so a 100 px
        // hover becomes 74 px after the int cast truncates.
        float scale = (float) canvas.getWidth() / getBackgroundCircle().getWidth();

        setHover(Bitmap.createScaledBitmap(
                hover,
                (int) (hover.getWidth() * scale),
                (int) (hover.getHeight() * scale),
                true
        ));

        // Runs last, once every bitmap for the chosen theme is set.
        super.init(canvas, color);
    }

    /**
     * Sets the dark bitmaps; the second hand and all ambient bitmaps are the same resources in
     * both themes.
     */
    protected void initDark(Canvas canvas) {

        setBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_dark_background));
        setBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_dark_background_square));

        setHour(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_dark_hour));
        setMinute(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_dark_minute));
        setSecond(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_second));

        // AMBIEND
        setAmbiendBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_ambient_background));
        setAmbiendBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_ambient_background_square));
        setAmbiendHour(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_ambient_hour));
        setAmbiendMinute(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_ambient_minute));

        setLogo(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_dark_logo));

        setBatteryBackgrand(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_dark_battery));
        setBatteryHand(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_dark_battery_hand));

        setDateBackgrand(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_dark_smallbg));
    }

    protected void initLight(Canvas canvas) {

        setBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_light_background));
        setBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_light_background_square));

        setHour(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_light_hour));
        setMinute(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_light_minute));
        setSecond(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_second));

        // AMBIEND
        setAmbiendBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_ambient_background));
        setAmbiendBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_ambient_background_square));
        setAmbiendHour(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_ambient_hour));
        setAmbiendMinute(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_ambient_minute));

        setLogo(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_light_logo));

        setBatteryBackgrand(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_light_battery));
        setBatteryHand(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_light_battery_hand));

        setDateBackgrand(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.genuine_light_smallbg));
    }

    /**
     * Draws only when the date is enabled, the face is not ambient and a date background exists.
     * The hover goes first, at the positive X offset, so the background and text cover it.
     */
    @Override
    public Canvas showDate(Canvas canvas, float centerX, float centerY, boolean ambient) {
        if (isDate() && !ambient && null != getDateBackgrand()) {

            canvas = showHover(canvas, centerX, centerY, ambient, 1);

            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.translate(-0.5f * getDateBackgrand().getWidth(), -0.5f * getDateBackgrand().getHeight());
            // The canvas stays translated to the background's top-left, so the text positions
            // below are relative to that corner.
            canvas.translate(getPostionXdateBG(canvas), getPostionYdateBG(canvas));
            canvas.drawBitmap(getDateBackgrand(), 0, 0, getDefaultPaint());

            // These settings stay on the shared default paint after the method returns, so later
            // draws that use that paint keep them unless they reset them.
            getDefaultPaint().setTypeface(Typeface.create(getDefaultPaint().getTypeface(), Typeface.BOLD));
            getDefaultPaint().setColor(getDataFontColor());              //date font color
            getDefaultPaint().setStyle(Paint.Style.FILL);

            getDefaultPaint().setTextSize(getDateFontSize());            //date font size
            getDefaultPaint().setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getDay(), getPostionXdate(canvas), getPostionYdate(canvas), getDefaultPaint());

            // The day of the week uses a smaller size; a date font size of 31 gives 20.
            getDefaultPaint().setTextSize(getDateFontSize() / 1.55f);            //day of week font size

            // The weekday sits one scaled POSTION_Y_DATE_DELTA below the day number, about 17 px
            // lower on a 390 px canvas.
            canvas.drawText(getDayOfWeek().toLowerCase(), getPostionXdate(canvas), getPostionYdate(canvas) + getPostionYdateDelta(canvas), getDefaultPaint());
            canvas.restore();
        }
        return canvas;
    }

    /**
     * Draws nothing in ambient mode. time_delay is the millisecond within the current second,
     * passed to getSecondRotation together with the shared time.
     */
    @Override
    public Canvas drawSecond(Canvas canvas, int time_delay, float centerX, float centerY, boolean ambient) {
        if (!ambient) {

            // A shift of 0.5 on each axis puts the bitmap's centre on the pivot; other values
            // would move the pivot point within the hand image.
            float shift_position_X_rotate = 0.5f;
            float shift_position_Y_rotate = 0.5f;

            canvas.save();
            canvas.translate(centerX, centerY);

            final float secondsRotation = getSecondRotation(time, time_delay);
            // The rotation comes in radians and is turned into degrees; π/2 becomes 90.
            canvas.rotate(secondsRotation / (float) Math.PI * 180f);

            canvas.translate(-shift_position_X_rotate * getSecond().getWidth(), -shift_position_Y_rotate * getSecond().getHeight());
            canvas.drawBitmap(getSecond(), 0, 0, getDefaultPaint());
            canvas.restore();
        }
        return canvas;
    }

    /**
     * Stores the date text color in the inherited DATA_FONT_COLOR field; init sets it to a dark
     * blue for the light theme and white for the dark theme.
     */
    public void setColorDate(int color) {
        DATA_FONT_COLOR = color;
    }


    /**
     * On a 525 px canvas this is 70 px, on a 390 px canvas 52 px, measured from the date
     * background's top-left.
     */
    @Override
    public float getPostionXdate(Canvas canvas) {
        return canvas.getWidth() * (POSTION_X_DATE / DELTA);
    }

    @Override
    public float getPostionYdate(Canvas canvas) {
        return canvas.getWidth() * (POSTION_Y_DATE / DELTA);
    }

    /**
     * Vertical gap between the day number and the weekday line, in the same width-scaled units.
     */
    public float getPostionYdateDelta(Canvas canvas) {
        return canvas.getWidth() * (POSTION_Y_DATE_DELTA / DELTA);
    }

    @Override
    public float getPostionXdateBG(Canvas canvas) {
        return canvas.getWidth() * (POSTION_X_DATE_BG / DELTA);
    }

    @Override
    public float getPostionYdateBG(Canvas canvas) {
        return canvas.getWidth() * (POSTION_Y_DATE_BG / DELTA);
    }

    /**
     * Offset from the battery background's top-left to the hand's pivot.
     */
    @Override
    public float getPostionXbatteryHand(Canvas canvas) {
        return canvas.getWidth() * (POSTION_X_BATTERY_HAND / DELTA);
    }

    @Override
    public float getPostionYbatteryHand(Canvas canvas) {
        return canvas.getWidth() * (POSTION_Y_BATTERY_HAND / DELTA);
    }

    /**
     * isCircle chooses between the circle and square constants: 140 / 525 * 390 ≈ 104 px for a
     * round 390 px canvas, and ≈ 122.6 px for a square one.
     */
    public float getPostionXhover(Canvas canvas) {
        return canvas.getWidth() * (isCircle() ? POSTION_X_HOVER / DELTA : POSTION_X_HOVER_SQUERE / DELTA);
    }

    /**
     * Negative values move the hover up; -90 on a 525 px round canvas lifts it 90 px.
     */
    public float getPostionYhover(Canvas canvas) {
        return canvas.getWidth() * (isCircle() ? POSTION_Y_HOVER / DELTA : POSTION_Y_HOVER_SQUERE / DELTA);
    }

    /**
     * x is a sign multiplier: 1 puts the hover on the right for the date, and -1 mirrors it to the
     * left for the battery gauge.
     */
    public Canvas showHover(Canvas canvas, float centerX, float centerY, boolean ambient, int x) {

        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.translate(-0.5f * getHover().getWidth(), -0.5f * getHover().getHeight());
        canvas.translate(x * getPostionXhover(canvas), getPostionYhover(canvas));
        canvas.drawBitmap(getHover(), 0, 0, getDefaultPaint());
        canvas.restore();

        return canvas;
    }

    @Override
    public Canvas showBattery(Canvas canvas, float centerX, float centerY, boolean ambient) {
        // Draws only when the battery is enabled, its background exists and the face is not
        // ambient.
        if (isBattery() && null != getBatteryBackgrand() && !ambient) {

            canvas = showHover(canvas, centerX, centerY, ambient, -1);

            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.translate(-0.5f * getBatteryBackgrand().getWidth(), -0.5f * getBatteryBackgrand().getHeight());
            // Reuses the date background offsets with X negated, so the gauge sits opposite the
            // date at the same height.
            canvas.translate(-1f * getPostionXdateBG(canvas), getPostionYdateBG(canvas));
            canvas.drawBitmap(getBatteryBackgrand(), 0, 0, getDefaultPaint());

            canvas.translate(getPostionXbatteryHand(canvas), getPostionYbatteryHand(canvas));
            // The level rotation is in radians; it is turned into degrees and negated, so positive
            // values turn the hand counterclockwise about its pivot.
            canvas.rotate(getBatteryLevelRotate() / (float) Math.PI * -180f);
            canvas.translate(-0.5f * getBatteryHand().getWidth(), -0.5f * getBatteryHand().getHeight());

            // Tints the hand red while the level is low; the filter is cleared right after drawing
            // so later draws with the shared paint are not tinted.
            if (isLowBatteryLevel()) {
                getDefaultPaint().setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN));
            }
            canvas.drawBitmap(getBatteryHand(), 0, 0, getDefaultPaint());
            if (isLowBatteryLevel()) {
                getDefaultPaint().setColorFilter(null);
            }

            canvas.restore();
        }
        return canvas;
    }

    @Override
    public Canvas drawFaceElement(Canvas canvas, int width, int height, boolean ambient) {
        /* Get current time */
        long now = System.currentTimeMillis();
        // time is set once before any layer draws, so the hour, minute and second hands all read
        // the same instant.
        time.set(now);
        float middleX = width / 2f;
        float middleY = height / 2f;

        /* Draw the background, elements are only visible if they are enabled */
        canvas = drawBackground(canvas, ambient);
        canvas = drawLogo(canvas, middleX, middleY, ambient);
        canvas = showDate(canvas, middleX, middleY, ambient);
        canvas = showBattery(canvas, middleX, middleY, ambient);
        canvas = drawHour(canvas, middleX, middleY, ambient);
        // now % 1000 gives the millisecond within the current second; a now ending in 567 passes
        // 567.
        canvas = drawSecond(canvas, (int) (now % 1000), middleX, middleY, ambient);
        canvas = drawMinute(canvas, middleX, middleY, ambient);

        return canvas;
    }

    /**
     * Returns null until init has run.
     */
    public Bitmap getHover() {
        return hover;
    }

    public void setHover(Bitmap hover) {
        this.hover = hover;
    }
}
