/*
 * Draws an analog watch face on top of WatchFaceAnalog: init loads and scales the bitmaps, and
 * drawFaceElement builds each frame by nesting the draw calls so they run innermost first:
 * background, logo, date, small dial, battery gauge, hour, minute, then second hand. All bitmaps
 * are drawn with the shared default paint, whose colour filter is switched between a
 * primary-colour SRC_IN tint and no filter before each step. Positions are stored in a 525-unit
 * design space and scaled by canvas width, and a tap cycles the primary colour through a palette.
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

public class LaurelCore extends WatchFaceAnalog {

    /**
     * Palette of colour strings loaded in init; onTapCommand indexes it, so it is null until init
     * has run.
     */
    protected String[] colors;
    protected Bitmap smallBg;
    /**
     * Layout offsets are in design units where DELTA (525) equals the full canvas width; each
     * getter returns value / DELTA * canvas width, e.g. POSTION_Y_SMALLBG 112.5 on a 400 px canvas
     * gives 112.5 / 525 * 400 ≈ 85.7 px.
     */
    protected float POSTION_X_BATERY_BG = -93f;
    protected float POSTION_Y_BATERY_BG = 10.0f;
    protected float POSTION_X_BATTERY_HAND = -29f;
    protected float POSTION_Y_BATTERY_HAND = 74f;
    protected float POSTION_X_DATE_BG = -100f;
    protected float POSTION_Y_DATE_BG = -52.5f;
    protected float POSTION_X_DATE = -68f;
    protected float POSTION_Y_DATE = 380;
    protected float POSTION_Y_SMALLBG = 112.5f;
    protected float DELTA = 525f;
    protected int DATA_FONT_COLOR=Color.parseColor("#787877");
    /**
     * Multiplied by the base class fontDelta in getDateFontSize.
     */
    protected float DATE_FONT_SIZE = 0.55f;
    /**
     * Position of the next palette entry used by onTapCommand.
     */
    protected int index = 0;

    /**
     * SRC_IN keeps each bitmap pixel's alpha but replaces its colour with the primary colour, so
     * later bitmaps drawn with the default paint come out as accent-coloured silhouettes.
     */
    public void enableAccentColor() {
        getDefaultPaint().setColorFilter(new PorterDuffColorFilter(
                getPrimaryColor(),
                PorterDuff.Mode.SRC_IN
        ));
    }

    public void disableAccentColor() {
        getDefaultPaint().setColorFilter(null);
    }

    /**
     * Bitmaps are loaded in a fixed sequence: all face parts first, then the scaled small dial,
     * then the base init, then the accent tint becomes the starting paint state.
     */
    @Override
    protected void init(Canvas canvas,int screenWidth) {

        colors = getContext().getResources().getStringArray(R.array.laurel_colors);

        setBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_background));
        setBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_background_square));
        setHour(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_hour));
        setMinute(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_minute));
        setSecond(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_second));
        setAmbiendBackgroundCircle(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_ambient_background));
        setAmbiendBackgroundSquare(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_ambient_background_square));
        setAmbiendHour(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_ambient_hour));
        setAmbiendMinute(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_ambient_minute));
        setLogo(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.laurel_logo));
        setBatteryBackgrand(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_battery));
        setBatteryHand(BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_battery_hand));
        setDateBackgrand(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.laurel_date_bg));

        // scale the small dial to the canvas relative to the background's native size
        Bitmap smallBG = BitmapFactory.decodeResource(getContext().getResources(),R.drawable.laurel_smallbg);
        // Scale factor from the background's native width to the canvas, e.g. canvas 400 and
        // background 800 give 0.5, so a 200 x 200 small dial becomes 100 x 100.
        float ratio = (float) canvas.getWidth() / getBackgroundCircle().getWidth();
        setSmallBg(Bitmap.createScaledBitmap(smallBG, (int) (smallBG.getWidth() * ratio), (int) (smallBG.getHeight() * ratio), true));

        // Runs after every setter so the face bitmaps are already in place when the base init
        // executes.
        super.init(canvas,screenWidth);

        enableAccentColor();

    }

    @Override
    public Canvas drawHour(Canvas canvas , float width , float heigh ,boolean ambeintMode) {
            // The hour hand is drawn in its own colours; the tint is switched back on afterwards
            // for the following steps.
            disableAccentColor();
            Canvas resultCanvas = super.drawHour(canvas,width,heigh,ambeintMode);
            enableAccentColor();
            return resultCanvas;
    }

    @Override
    public Canvas drawMinute(Canvas canvas , float width , float heigh ,boolean ambientMode) {
        disableAccentColor();
        Canvas resultCanvas = super.drawMinute(canvas, width, heigh, ambientMode);
        enableAccentColor();
        return resultCanvas;
    }

    @Override
    public Canvas showDate(Canvas canvas, float width, float heigh, boolean ambeintMode) {
        // The date is drawn only when the date is enabled, the face is not ambient, and a date
        // background was loaded.
        if (isDate() &&  !ambeintMode && (getDateBackgrand() != null)){

            canvas.save();
            disableAccentColor();

            float deltaDiv = 0.5f;
            float secondPerspective = 0.5f;

            // Moves to the face centre, then back by half the bitmap size, so the date offsets are
            // measured from a centred background.
            canvas.translate(width,heigh);
            canvas.translate(-deltaDiv * getDateBackgrand().getWidth(), -secondPerspective * getDateBackgrand().getHeight());
            canvas.drawBitmap(getDateBackgrand(), getPostionXdateBG(canvas), getPostionYdateBG(canvas), getDefaultPaint());

            // These text settings change the shared paint and are not undone by canvas.restore, so
            // they persist after this method.
            getDefaultPaint().setTypeface(Typeface.create(getDefaultPaint().getTypeface(), Typeface.BOLD));
            getDefaultPaint().setColor(getDataFontColor());
            getDefaultPaint().setStyle(Paint.Style.FILL);
            getDefaultPaint().setTextSize(getDateFontSize());
            getDefaultPaint().setTextAlign(Paint.Align.CENTER);

            // Rotates the canvas by -45 degrees about the text anchor, so the day number reads
            // along a diagonal.
            canvas.rotate(-45, getPostionXdate(canvas), getPostionYdate(canvas));
            canvas.drawText(getDay(),getPostionXdate(canvas), getPostionYdate(canvas), getDefaultPaint());

            // The colour filter is paint state, not canvas state, so it must be reset separately
            // from restore.
            enableAccentColor();
            canvas.restore();
        }
        return canvas;
    }

    @Override
    public Canvas drawSecond(Canvas canvas, int millisecond , float width , float heigh , boolean ambeintMode) {
        if (!ambeintMode) {

            float deltaDiv = 0.5f;
            float secondPerspective = 0.5f;

            canvas.save();
            enableAccentColor();

            canvas.translate(width, heigh);
            // The rotation is in radians and converted to degrees, e.g. π/2 becomes 90°.
            canvas.rotate(getSecondRotation(time,millisecond) / (float) Math.PI * 180);
            canvas.translate(-deltaDiv * getSecond().getWidth(), -secondPerspective * getSecond().getHeight());
            canvas.drawBitmap(getSecond(), 0, 0, getDefaultPaint());
            // Clears the tint after the hand so later draws with the default paint are untinted.
            disableAccentColor();

            canvas.restore();

        }
        return canvas;
    }

    @Override
    public Canvas showBattery(Canvas canvas, float width, float heigh, boolean ambeintMode) {
        if ((getBatteryBackgrand() != null) &&  !ambeintMode) {
            canvas.save();
            disableAccentColor();

            float deltaDiv = 0.5f;
            float secondPerspective = 0.5f;

            canvas.translate(width,heigh);
            canvas.translate(-deltaDiv * getBatteryBackgrand().getWidth(), -secondPerspective * getBatteryBackgrand().getHeight());
            // With battery on, the gauge background sits at the left offset and a small dial at
            // the mirrored right offset (x negated, e.g. -93 becomes +93); with battery off, both
            // sides show the small dial.
            if (isBattery()) {
                canvas.drawBitmap(getBatteryBackgrand(), getPostionXbatteryBG(canvas), getPostionYbatteryBG(canvas), getDefaultPaint());
                canvas.drawBitmap(getSmallBg(), getPostionXbatteryBG(canvas) * -1, getPostionYbatteryBG(canvas), getDefaultPaint());
            } else{
                canvas.drawBitmap(getSmallBg(), getPostionXbatteryBG(canvas), getPostionYbatteryBG(canvas), getDefaultPaint());
                canvas.drawBitmap(getSmallBg(), getPostionXbatteryBG(canvas) * -1, getPostionYbatteryBG(canvas), getDefaultPaint());
            }

            // Left hand: move to its pivot, rotate by battery level, then shift by half the hand
            // bitmap so it turns about its centre.
            enableAccentColor();
            canvas.save();
            canvas.translate( getPostionXbatteryHand(canvas) , getPostionYbatteryHand(canvas));
            if (isBattery()) {
                // Negated conversion turns the hand counter-clockwise, e.g. π/4 gives -45°.
                canvas.rotate(getBatteryLevelRotate() / (float) Math.PI * -180);
            }
            canvas.translate( getBatteryHand().getWidth()* -0.5f , getBatteryHand().getHeight() * -0.5f );
            // At low battery a red tint replaces the accent just for this hand and is reverted
            // right after.
            if (isBattery() && isLowBatteryLevel()){
                getDefaultPaint().setColorFilter(new PorterDuffColorFilter(
                        Color.RED,
                        PorterDuff.Mode.SRC_IN
                ));
            }
            canvas.drawBitmap(getBatteryHand(), 0, 0, getDefaultPaint());
            if (isBattery() && isLowBatteryLevel()){
                enableAccentColor();
            }
            // Returns to the frame set up after positioning the gauge background, leaving the
            // outer save for the end.
            canvas.restore();

            // Right hand is placed at the mirrored x offset and never rotated, so it stays fixed.
            canvas.translate(getPostionXbatteryHand(canvas)*-1,  getPostionYbatteryHand(canvas) );
            canvas.rotate(0);
            canvas.translate( getBatteryHand().getWidth() * 0.5f , getBatteryHand().getHeight() * -0.5f );
            canvas.drawBitmap(getBatteryHand(), 0, 0, getDefaultPaint());

            // Undoes the centring translation and the right-hand offset together.
            canvas.restore();
        }
        return canvas;
    }

    /**
     * Draws the small dial below the centre and reuses the battery hand bitmap as a sweeping
     * seconds hand on it.
     */
    public Canvas drawSamllBG(Canvas canvas, int millisecond , float width , float heigh  , boolean ambiendMode) {
        if (!ambiendMode) {
            disableAccentColor();

            canvas.save();
            canvas.translate(width, heigh);
            // Centres the dial bitmap; the y offset passed to drawBitmap puts its centre at heigh
            // + getPositionYSmallBg, which is the hand's pivot below.
            canvas.translate( getSmallBg().getWidth() * -0.5f , getSmallBg().getHeight() * -0.5f );
            canvas.drawBitmap(getSmallBg(), 0, getPositionYSmallBg(canvas), getDefaultPaint());
            canvas.restore();

            enableAccentColor();

            canvas.save();

            canvas.translate(width, heigh + getPositionYSmallBg(canvas));
            // Uses the same rotation as the main second hand, so both hands move together.
            canvas.rotate(getSecondRotation(time, millisecond) / (float) Math.PI * 180);
            canvas.translate(getBatteryHand().getWidth() * -0.5f, getBatteryHand().getHeight() * -0.5f);
            canvas.drawBitmap(getBatteryHand(), 0, 0, getDefaultPaint());
            canvas.restore();

            disableAccentColor();
        }
        return canvas;
    }

    @Override
    public Canvas drawFaceElement (Canvas canvas, int width , int height,boolean ambeintMode){

        // Stores the current time in the shared time field before any step reads it.
        long currentTime = System.currentTimeMillis();
        time.set(currentTime);

        float x = width / 2f;
        float y = height / 2f;
        // Sub-second part used for smooth sweeping, e.g. a time ending in 1234 ms gives 234.
        int miliseconds = (int) (currentTime % 1000);

        // Each call returns the canvas it drew on, so the innermost call runs first and the second
        // hand ends up on top.
        return  drawSecond(
                    drawMinute(
                        drawHour(
                            showBattery(
                                    drawSamllBG(
                                            showDate(
                                                drawLogo(
                                                        drawBackground(canvas,ambeintMode),x,y,ambeintMode)
                                            ,x,y,ambeintMode),miliseconds,x,y,ambeintMode)
                            ,x,y,ambeintMode),x,y,ambeintMode)
                        ,x,y,ambeintMode),miliseconds,x,y,ambeintMode);

    }

    public void setColorDate(int color) {
        DATA_FONT_COLOR = color;
    }

    @Override
    public float getPostionXdate(Canvas canvas) {
        return POSTION_X_DATE / DELTA * canvas.getWidth();
    }

    @Override
    public float getPostionYdate(Canvas canvas) {
        return POSTION_Y_DATE / DELTA * canvas.getWidth();
    }

    @Override
    public float getPostionXdateBG(Canvas canvas) { return POSTION_X_DATE_BG / DELTA * canvas.getWidth(); }

    @Override
    public float getPostionYdateBG(Canvas canvas) {
        return POSTION_Y_DATE_BG / DELTA * canvas.getWidth();
    }

    @Override
    public float getPostionXbatteryHand(Canvas canvas) { return  POSTION_X_BATTERY_HAND / DELTA * canvas.getWidth(); }

    @Override
    public float getPostionYbatteryHand(Canvas canvas) {
        return POSTION_Y_BATTERY_HAND / DELTA * canvas.getWidth();
    }

    public float getPostionXbatteryBG(Canvas canvas) {
        return POSTION_X_BATERY_BG / DELTA * canvas.getWidth();
    }

    public float getPostionYbatteryBG(Canvas canvas) {
        return POSTION_Y_BATERY_BG / DELTA * canvas.getWidth();
    }

    @Override
    public int getDataFontColor() {
        return DATA_FONT_COLOR;
    }

    /**
     * Scaled by fontDelta from the base class.
     */
    @Override
    public float getDateFontSize() { return DATE_FONT_SIZE * fontDelta; }

    public Bitmap getSmallBg() {
        return smallBg;
    }

    public void setSmallBg(Bitmap smallBg) {
        this.smallBg = smallBg;
    }

    public float getPositionYSmallBg(Canvas canvas){
        return POSTION_Y_SMALLBG / DELTA * canvas.getWidth();
    }

    /**
     * Wraps the index before reading, so with three colours the taps use entries 0, 1, 2, 0, …;
     * colors must be loaded by init first.
     */
    @Override
    public void onTapCommand(int resourceId , int x , int y , long view) {
        if (index == colors.length) {
            index = 0;
        }
        setPrimaryColor(Color.parseColor(colors[index++]));
    }
}
