/*
 * Draws an analog face from bitmaps: a background, a logo, a date box, a battery box and hour,
 * minute and second hands. On the first draw, init scales every supplied bitmap by the ratio of
 * canvas width to background width, and the isInit flag keeps that from running again. Each frame,
 * drawFaceElement sets the shared Time to now and chains the draw steps, and each step returns the
 * same canvas to the next. Ambient mode swaps in ambient bitmaps and skips the logo, date, battery
 * and second hand. The position getters take a canvas so a subclass can override them with values
 * that depend on the layout.
 */
package mobi.velnorix.timestore.shared.common.watchfaces.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.format.Time;

public class WatchFaceAnalog extends WatchFaceAbstract{


    /**
     * Source images must be assigned before the first draw; init replaces each non-null one with a
     * scaled copy.
     */
    protected Bitmap backgroundCircle, backgroundSquare;
    protected   Bitmap   hour, minute, second;

    protected   Bitmap  ambiendBackgroundCircle, ambiendBackgroundSquare;
    protected Bitmap  ambiendHour, ambiendMinute;

    protected Bitmap logo;
    protected Bitmap batteryBackgrand;
    protected Bitmap dateBackgrand;
    protected Bitmap batteryHand;


    /**
     * Layout offsets in pixels, applied after scaling and not scaled themselves. The date box sits
     * POSTION_X_DATE_BG to the right of center, and the battery box uses the same value negated.
     */
    protected float POSTION_X_DATE_BG = 135F, POSTION_Y_DATE_BG = 0F,
                    POSTION_X_DATE = 30F, POSTION_Y_DATE = 24f,
                    DATE_FONT_SIZE = 0.85f,
                    POSTION_X_BATTERY_HAND = 43F, POSTION_Y_BATTERY_HAND = 45f;

    /**
     * Example: a 400-pixel-wide canvas gives 40, so the date font is 0.85 * 40 = 34.
     */
    protected float fontDelta = 1; // set to canvas width / 10 in init

    protected int DATA_FONT_COLOR= Color.WHITE;
    /**
     * A single instance, overwritten at the start of every frame so that all hands read the same
     * moment.
     */
    protected Time time = new Time();

    /**
     * Set at the start of init, so scaling happens once; a later canvas of another size keeps the
     * first scale.
     */
    protected boolean isInit= false;
    /**
     * Uses the same ratio for width and height to keep aspect ratios. If both backgrounds are
     * present, the square one's ratio is computed last and applies to all the later bitmaps. With
     * no background, the ratio stays 1 and nothing changes size. Example: a 320-pixel canvas with
     * a 400-pixel background gives 0.8, so a 20x200 hand becomes 16x160.
     */
    protected void init ( Canvas canvas, int colorId){
        isInit = true;

        float rateW = 1, rateH = 1;
        // Integer division on the width, so 405 gives 40.
        fontDelta = canvas.getWidth() / 10;

        if ( getBackgroundCircle() != null) {
            rateW = (float) canvas.getWidth() / getBackgroundCircle().getWidth();
            rateH = rateW;
            setBackgroundCircle(Bitmap.createScaledBitmap(getBackgroundCircle(), (int) (getBackgroundCircle().getWidth() * rateW), (int) (getBackgroundCircle().getHeight() * rateH), true));

        }
        if ( getBackgroundSquare() != null) {
            rateW = (float) canvas.getWidth() / getBackgroundSquare().getWidth();
            rateH = rateW;
            setBackgroundSquare(Bitmap.createScaledBitmap(getBackgroundSquare(), (int) (getBackgroundSquare().getWidth() * rateW), (int) (getBackgroundSquare().getHeight() * rateH), true));
        }

        // Hands and overlays use the ratio last computed from a background, so they keep their
        // size relative to it.
        if ( getHour() != null)
            setHour(Bitmap.createScaledBitmap( getHour() , (int)( getHour().getWidth() * rateW), (int)( getHour() .getHeight() * rateH), true));
        if (getMinute() != null)
            setMinute( Bitmap.createScaledBitmap(getMinute() , (int)(getMinute() .getWidth() * rateW), (int)(getMinute() .getHeight() * rateH), true));
        if (getSecond() != null)
            setSecond( Bitmap.createScaledBitmap(getSecond(), (int)(getSecond().getWidth() * rateW), (int)(getSecond() .getHeight() * rateH), true));
        if ( getAmbiendBackgroundCircle() != null)
            setAmbiendBackgroundCircle(Bitmap.createScaledBitmap( getAmbiendBackgroundCircle() , (int)( getAmbiendBackgroundCircle().getWidth() * rateW), (int)( getAmbiendBackgroundCircle().getHeight() * rateH), true));
        if ( getAmbiendBackgroundSquare() != null)
            setAmbiendBackgroundSquare(Bitmap.createScaledBitmap( getAmbiendBackgroundSquare() , (int)( getAmbiendBackgroundSquare().getWidth() * rateW), (int)( getAmbiendBackgroundSquare().getHeight() * rateH), true));
        if ( getAmbiendHour() != null)
            setAmbiendHour(Bitmap.createScaledBitmap( getAmbiendHour() , (int)( getAmbiendHour().getWidth() * rateW), (int)( getAmbiendHour().getHeight() * rateH), true));
        if ( getAmbiendMinute() != null)
            setAmbiendMinute( Bitmap.createScaledBitmap( getAmbiendMinute() , (int)( getAmbiendMinute() .getWidth() * rateW), (int)( getAmbiendMinute() .getHeight() * rateH), true));
        if ( getLogo() != null)
            setLogo(Bitmap.createScaledBitmap(getLogo() , (int)(getLogo() .getWidth() * rateW), (int)(getLogo() .getHeight() * rateH), true)) ;
        if ( getBatteryBackgrand() != null)
            setBatteryBackgrand(Bitmap.createScaledBitmap( getBatteryBackgrand() , (int)( getBatteryBackgrand().getWidth() * rateW), (int)( getBatteryBackgrand().getHeight() * rateH), true)) ;
        if ( getBatteryHand() != null)
            setBatteryHand( Bitmap.createScaledBitmap( getBatteryHand() , (int)( getBatteryHand().getWidth() * rateW), (int)( getBatteryHand().getHeight() * rateH), true)) ;
        if ( getDateBackgrand() != null)
            setDateBackgrand(Bitmap.createScaledBitmap( getDateBackgrand() , (int)( getDateBackgrand().getWidth() * rateW), (int)( getDateBackgrand().getHeight() * rateH), true));

    }


    public Canvas drawLogo(Canvas canvas, float centerX, float centerY, boolean isAmbient){
        if (isLogo() && getLogo() != null && !isAmbient) {
            canvas.save();

            canvas.translate(centerX, centerY);
            // Shifts back by half the bitmap size so that the logo's center, not its corner, lands
            // on the face center.
            canvas.translate(getLogo().getWidth() * -0.5f, getLogo().getHeight() * -0.5f);
            canvas.drawBitmap(getLogo(), 0,0,  getDefaultPaint());

            canvas.restore();
        }
        return canvas;
    }

    /**
     * Draws at the origin with no paint, choosing the round or square image and then its ambient
     * variant; the chosen bitmap is expected to be set.
     */
    public Canvas drawBackground(Canvas canvas,  boolean isAmbient){
        if (isCircle()  )
            canvas.drawBitmap(isAmbient ?  getAmbiendBackgroundCircle()  :getBackgroundCircle(), 0, 0,  null);
        else
            canvas.drawBitmap(isAmbient ?  getAmbiendBackgroundSquare()  :getBackgroundSquare(), 0, 0,  null);

        return canvas;
    }

    /**
     * The hand image is centered on the face center, so each hand bitmap must have its pivot at
     * the middle of the image.
     */
    public Canvas drawHour(Canvas canvas, float centerX, float centerY, boolean isAmbient){

        float hourHandCenterX = 0.5f;
        float hourHandCenterY = 0.5f;
        canvas.save();
        canvas.translate(centerX, centerY);
        // Converts radians to degrees for Canvas.rotate, which turns clockwise on screen; 3:00
        // gives π/2, which is 90°.
        canvas.rotate(getHourRotation(time) / (float) Math.PI * 180);

        if (isAmbient) {
            canvas.translate(-hourHandCenterX * getAmbiendHour().getWidth(), -hourHandCenterY * getAmbiendHour().getHeight());
        } else {
            canvas.translate(-hourHandCenterX * getHour() .getWidth(), -hourHandCenterY * getHour() .getHeight());
        }
        canvas.drawBitmap(isAmbient ?  getAmbiendHour()  :getHour() , 0, 0, getDefaultPaint());
        canvas.restore();
        return canvas;
    }
    public Canvas drawMinute(Canvas canvas, float centerX, float centerY, boolean isAmbient){

        float minuteHandCenterX = 0.5f;
        float minuteHandCenterY = 0.5f;
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(getMinuteRotation(time) / (float) Math.PI * 180);

        if (isAmbient) {
            canvas.translate(-minuteHandCenterX * getAmbiendMinute().getWidth(),
                    -minuteHandCenterY * getAmbiendMinute().getHeight());
        } else {
            canvas.translate(-minuteHandCenterX * getMinute() .getWidth(), -minuteHandCenterY * getMinute() .getHeight());
        }
        canvas.drawBitmap(isAmbient ?  getAmbiendMinute()  :getMinute() , 0, 0, getDefaultPaint());
        canvas.restore();
        return canvas;
    }
    /**
     * millis only matters when sweep is on; in ambient mode the second hand is not drawn at all.
     */
    public Canvas drawSecond(Canvas canvas, int millis,float centerX, float centerY, boolean isAmbient){

        if (!isAmbient) {

            float secondHandCenterX = 0.5f;
            float secondHandCenterY = 0.5f;


            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.rotate(getSecondRotation(time, millis) / (float) Math.PI * 180);
            canvas.translate(-secondHandCenterX * getSecond() .getWidth(), -secondHandCenterY * getSecond() .getHeight());

            canvas.drawBitmap( getSecond() , 0, 0, getDefaultPaint());
            canvas.restore();
        }
        return canvas;
    }

    /**
     * After the translate, the origin is the date box's top-left corner, so the text positions are
     * relative to the box. The day number is drawn first. The lowercase weekday follows at the
     * font size divided by 1.55, for example 34 to about 21.9.
     */
    public Canvas showDate(Canvas canvas, float centerX, float centerY, boolean isAmbient){


        if (isDate() && !isAmbient && getDateBackgrand() != null) {
            canvas.save();
            canvas.translate(centerX, centerY);
            float gpW = -0.5f * getDateBackgrand().getWidth();
            float gpH = -0.5f * getDateBackgrand().getHeight();
            canvas.translate(gpW + getPostionXdateBG(canvas) ,  gpH + getPostionYdateBG(canvas));
            canvas.drawBitmap(getDateBackgrand(), 0, 0, getDefaultPaint());

            // These settings change the shared paint and persist into the following draw steps.
            getDefaultPaint().setTypeface(Typeface.create(getDefaultPaint().getTypeface(), Typeface.BOLD));
            getDefaultPaint().setColor(getDataFontColor());
            getDefaultPaint().setStyle(Paint.Style.FILL);
            getDefaultPaint().setTextSize( getDateFontSize());
            getDefaultPaint().setTextAlign(Paint.Align.CENTER);


            canvas.drawText(getDay(), getPostionXdate(canvas), getPostionYdate(canvas), getDefaultPaint());
            getDefaultPaint().setTextSize(getDateFontSize() / 1.55f);
            // The 23-pixel gap below the day number is fixed and does not follow the scaling.
            canvas.drawText(getDayOfWeek().toLowerCase(), getPostionXdate(canvas), getPostionYdate(canvas) + 23, getDefaultPaint());
            canvas.restore();
        }

        return canvas;
    }

    /**
     * Mirrors the date box: the same vertical offset, the horizontal offset negated, and the same
     * text position inside the box. The text comes from getBatteryFormatted(false), so no "%" is
     * shown.
     */
    public Canvas showBattery(Canvas canvas, float centerX, float centerY, boolean isAmbient){

        if (isBattery() &&  getBatteryBackgrand()  != null&& !isAmbient) {
            canvas.save();
            canvas.translate(centerX, centerY);

            canvas.translate(getBatteryBackgrand().getWidth() * -0.5f , getBatteryBackgrand().getHeight() * -0.5f );
            canvas.translate(-1 * getPostionXdateBG(canvas), getPostionYdateBG(canvas));

            canvas.drawBitmap(getBatteryBackgrand(), 0, 0, getDefaultPaint());
            getDefaultPaint().setTypeface(Typeface.create(getDefaultPaint().getTypeface(), Typeface.BOLD));
            getDefaultPaint().setColor(getDataFontColor());
            getDefaultPaint().setStyle(Paint.Style.FILL);
            getDefaultPaint().setTextSize( getDateFontSize());
            getDefaultPaint().setTextAlign(Paint.Align.CENTER);
            canvas.drawText( getBatteryFormatted(false), getPostionXdate(canvas), getPostionYdate(canvas), getDefaultPaint());

            canvas.restore();
        }

        return canvas;
    }

    /**
     * Reads the clock once so that all hands show the same instant; now % 1000 supplies the
     * sub-second part for the sweep.
     */
    public Canvas drawFaceElement(Canvas canvas, int w, int h, boolean isAmbient){

        long now = System.currentTimeMillis();
        time.set(now);
        float centerX = w / 2f;
        float centerY = h / 2f;

        // The innermost call runs first, so the order is background, logo, date, battery, hour,
        // minute, second; later layers paint on top.
        return  drawSecond(drawMinute(drawHour(showBattery(showDate(drawLogo(drawBackground(canvas, isAmbient), centerX, centerY, isAmbient), centerX, centerY,isAmbient),centerX, centerY, isAmbient),centerX, centerY, isAmbient),centerX, centerY, isAmbient), (int)(now % 1000),centerX, centerY, isAmbient);
    }

    /**
     * Runs init lazily on the first frame, then clears any shadow on the shared paint before each
     * frame's drawing.
     */
    private Canvas drawFace(Canvas canvas, int width, int height, boolean isAmbient) {

        if (!isInit )
            init(canvas, getPrimaryColor());

        getDefaultPaint().clearShadowLayer();

        drawFaceElement(canvas, width,  height, isAmbient);
        return canvas;
    }

    @Override
    public Canvas draw(Canvas canvas, Rect bounds, boolean isAmbient) {

        // The center comes from the bounds, while init's scaling comes from the canvas width.
        return drawFace(canvas, bounds.width(), bounds.height(),isAmbient);

    }

    @Override
    public void drawPreview(Canvas canvas) {
        // Fills the whole canvas and always uses the interactive look.
        drawFace(canvas, canvas.getWidth(), canvas.getHeight(), false);

    }

    @Override
    public void onTapCommand(int tapType, int x, int y, long eventTime) {

    }

    public Bitmap getBackgroundCircle() {
        return backgroundCircle;
    }

    public void setBackgroundCircle(Bitmap backgroundCircle) {
        this.backgroundCircle = backgroundCircle;
    }

    public Bitmap getBackgroundSquare() {
        return backgroundSquare;
    }

    public void setBackgroundSquare(Bitmap backgroundSquare) {
        this.backgroundSquare = backgroundSquare;
    }

    public Bitmap getHour() {
        return hour;
    }

    public void setHour(Bitmap hour) {
        this.hour = hour;
    }

    public Bitmap getMinute() {
        return minute;
    }

    public void setMinute(Bitmap minute) {
        this.minute = minute;
    }

    public Bitmap getSecond() {
        return second;
    }

    public void setSecond(Bitmap second) {
        this.second = second;
    }

    public Bitmap getAmbiendBackgroundCircle() {
        return ambiendBackgroundCircle;
    }

    public void setAmbiendBackgroundCircle(Bitmap ambiendBackgroundCircle) {
        this.ambiendBackgroundCircle = ambiendBackgroundCircle;
    }

    public Bitmap getAmbiendBackgroundSquare() {
        return ambiendBackgroundSquare;
    }

    public void setAmbiendBackgroundSquare(Bitmap ambiendBackgroundSquare) {
        this.ambiendBackgroundSquare = ambiendBackgroundSquare;
    }

    public Bitmap getAmbiendHour() {
        return ambiendHour;
    }

    public void setAmbiendHour(Bitmap ambiendHour) {
        this.ambiendHour = ambiendHour;
    }

    public Bitmap getAmbiendMinute() {
        return ambiendMinute;
    }

    public void setAmbiendMinute(Bitmap ambiendMinute) {
        this.ambiendMinute = ambiendMinute;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public Bitmap getBatteryBackgrand() {
        return batteryBackgrand;
    }

    public void setBatteryBackgrand(Bitmap batteryBackgrand) {
        this.batteryBackgrand = batteryBackgrand;
    }

    public Bitmap getDateBackgrand() {
        return dateBackgrand;
    }

    public Bitmap getBatteryHand() {
        return batteryHand;
    }

    public void setBatteryHand(Bitmap batteryHand) {
        this.batteryHand = batteryHand;
    }

    public void setDateBackgrand(Bitmap dateBackgrand) {
        this.dateBackgrand = dateBackgrand;
    }

    /**
     * Uses a 12-hour dial with minutes added: 3:30 gives 3.5 / 6 * π, which is 105°. An hour of 15
     * gives 2.5π, the same position as 3.
     */
    public float getHourRotation(Time time){
        return (time.hour + (time.minute / 60f)) / 6f * (float) Math.PI;
    }
    /**
     * Uses whole minutes only, so the minute hand jumps once a minute; 15 gives π/2.
     */
    public float getMinuteRotation(Time time){
        return time.minute / 30f * (float) Math.PI;
    }
    /**
     * Ticks on whole seconds unless sweep is on, which adds the milliseconds: 20 s and 500 ms give
     * 20.5 / 30 * π, which is 123°.
     */
    public float getSecondRotation( Time time, int millis){

        float ss =  time.second;
        if (isSweepSecond())
            ss =  time.second + (millis / 1000f);
        return ss / 30f * (float) Math.PI;
    }

    /**
     * These default getters ignore the canvas and return the fields; subclasses can override them
     * to compute positions.
     */
    public float getPostionXdate(Canvas canvas){
        return  POSTION_X_DATE;
    }
    public float getPostionYdate(Canvas canvas){
        return  POSTION_Y_DATE;
    }

    public float getPostionXdateBG(Canvas canvas){
        return  POSTION_X_DATE_BG;
    }
    public float getPostionYdateBG(Canvas canvas){
        return  POSTION_Y_DATE_BG;
    }

    /**
     * Depends on fontDelta, so the result only reflects the canvas size after init has run.
     */
    public float getDateFontSize(){
        return  DATE_FONT_SIZE * fontDelta;
    }

    public int getDataFontColor(){
        return  DATA_FONT_COLOR;
    }
    public float getPostionXbatteryHand(Canvas canvas){
        return  POSTION_X_BATTERY_HAND;
    }
    public float getPostionYbatteryHand(Canvas canvas){
        return  POSTION_Y_BATTERY_HAND;
    }
}
