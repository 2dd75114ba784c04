/*
 * Renders a digital face each frame into off-screen bitmaps: makeWatch draws the hour, stacked
 * minute digits, date and a battery arc in the primary colour, and makeMask draws a primary-colour
 * circle whose centre moves with the hour of day. getMaskedBitmap combines them with XOR, so text
 * inside the circle shows as cut-outs. draw and drawPreview set the shared date and ambient flag
 * first; every time getter formats that date field, so it must be set before they are called. A
 * tap cycles the primary colour through a palette.
 */
package mobi.velnorix.timestore.shared.common.watchfaces;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import mobi.velnorix.timestore.shared.R;
import mobi.velnorix.timestore.shared.common.Fonts;
import mobi.velnorix.timestore.shared.common.watchfaces.base.WatchFaceAbstract;

public class SunshineCore extends WatchFaceAbstract {

    /**
     * Circle radius is half the width on round screens, otherwise width / 1.43, e.g. width 400
     * gives 200 or about 279.7.
     */
    public Bitmap makeMask(int widhtDiv, int heighDiv) {
        Bitmap bmp = Bitmap.createBitmap(widhtDiv, heighDiv, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint backgrandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgrandPaint.setColor(getPrimaryColor());
        canvas.save();
        canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);

        float deltaDiv = (float) (widhtDiv / 1.43);
        if (isCircle()) {
            deltaDiv = widhtDiv/2;
        }
        canvas.drawCircle(getSunSetX(widhtDiv), getSunSetY(widhtDiv), deltaDiv , backgrandPaint);
        canvas.restore();
        return bmp;
    }

    /**
     * Hour 12 centres the circle and hour 0 moves it a full width right; otherwise it moves width
     * * getHourSunset / 12 right, or left for hours 1 to 11.
     */
    public float getSunSetX(int widhtDiv) {
        float sunSet = 0;
        int hour = getHourH();
        if (hour == 12) {
            sunSet = 0;
        } else if (hour == 0) {
            sunSet = widhtDiv;
        } else {
            sunSet = (widhtDiv * getHourSunset(widhtDiv)) / 12;
            if (hour >= 0 && hour < 12) {
                sunSet = -sunSet;
            }
        }
        return sunSet;
    }

    /**
     * Same distance as getSunSetX; positive (down) for hours up to 12, negative (up) for 13 to 23.
     * So 3 pm moves right and up, and 9 am moves left and down.
     */
    public float getSunSetY(int widhtDiv) {
        float sunSet = 0;
        int hour = getHourH();
        if (hour == 12) {
            sunSet = 0;
        } else if (hour == 0) {
            sunSet = widhtDiv;
        }  else {
            sunSet = (widhtDiv * getHourSunset(widhtDiv)) / 12;
            if (hour > 12 && hour <= 23) {
                sunSet = -sunSet;
            }
        }
        return sunSet;
    }

    /**
     * The width cancels, so this equals 8.2 / 11 * h; e.g. 15:00 gives h = 3 and about 2.24, and
     * with width 512 getSunSetX gives 512 * 2.24 / 12 ≈ 95.4.
     */
    public float getHourSunset(int widhtDiv){
        int hour = 0;
        SimpleDateFormat sFormat = new SimpleDateFormat("h");
        hour = Integer.valueOf(sFormat.format(date));
        // Morning hours use 12 - h, so 9 am gives 3, the same distance as 3 pm.
        if (getHourH() < 12 ) {
            hour = 12 - hour;
        }
        return getDelta(widhtDiv) * hour / getDeltaDiv(widhtDiv);
    }

    public float getDelta(int widhtDiv) {
        return widhtDiv * 8.2f/512;
    }

    public float getDeltaDiv(int widhtDiv) {
        return  widhtDiv * 11f/512;
    }

    /**
     * Frame time shared by all format getters; it is null until draw or drawPreview sets it.
     */
    private Date date;

    public Bitmap makeWatch(int widhtDiv, int heighDiv) {

        Bitmap bmp = Bitmap.createBitmap(widhtDiv, heighDiv, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Paint backgrandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        helveticaHV = Typeface.createFromAsset(getContext().getAssets(), Fonts.HELVETICA_HEAVY);
        helveticaLt = Typeface.createFromAsset(getContext().getAssets(), Fonts.HELVETICA_LIGHT);
        helveticaMd = Typeface.createFromAsset(getContext().getAssets(), Fonts.HELVETICA_MEDIUM);

        final int x = canvas.getWidth() / 2;
        final int y = canvas.getHeight() / 2;

        // The battery arc is drawn first so the text lies over it.
        if (!isInAmbientMode && isBattery()) {
            drawSecond(canvas);
        }

        backgrandPaint.setTextSize(x * 0.8f);

        backgrandPaint.setTextAlign(Paint.Align.CENTER);

        int xPos = x;
        // Centres the text vertically: ascent is negative, e.g. ascent -60 and descent 15 put the
        // baseline at y + 22.5.
        int yPos = (int) ((y) - ((backgrandPaint.descent() + backgrandPaint.ascent()) / 2));

        int deltaA = (int) (x * 0.0855);
        int deltaB = 0;

        int deltaMinuteX = (int) (x * 0.03);
        int deltaMinuteT = (int) (y * 0.28);
        int deltaMinuteB = (int) (y * 0.0);

        int deltaDateX = (int) (x * 0.085);
        int deltaDateY = (int) (y * 0.16);

        // A two-digit hour or 24-hour mode shifts the hour further right to fit the wider text.
        if (time24() || getHour().length() == 2) {
            deltaA = (int) (x * 0.3);
        }

        canvas.save();

        backgrandPaint.setTextSize(x * 0.8f);

        backgrandPaint.setTextAlign(Paint.Align.RIGHT);
        backgrandPaint.setTypeface(helveticaMd);
        backgrandPaint.setColor(getPrimaryColor());
        // The origin is the hour's right edge; the half-size minute digits start just left of it,
        // the first raised by 0.28 * y and the second on the baseline, so they stack beside the
        // hour.
        canvas.translate(xPos + deltaA, yPos + deltaB);

        canvas.drawText(getHour(), 0, 0, backgrandPaint);

        backgrandPaint.setTextSize((x * 0.8f)/2);

        backgrandPaint.setTextAlign(Paint.Align.LEFT);

        backgrandPaint.setTypeface(helveticaLt);

        canvas.drawText(getMinuteA(), -deltaMinuteX, -deltaMinuteT, backgrandPaint);

        canvas.drawText(getMinuteB(), -deltaMinuteX, deltaMinuteB, backgrandPaint);
        canvas.restore();

        // The day number is right-aligned and the day name left-aligned at the same point, so they
        // meet there.
        if (isDate()) {
            int dX = (int) (x * 0.19);
            backgrandPaint.setTextSize(dX);
            backgrandPaint.setTextAlign(Paint.Align.RIGHT);
            backgrandPaint.setTypeface(helveticaHV);
            canvas.drawText(getFormatedDay(), xPos - deltaDateX, yPos + deltaDateY, backgrandPaint);
            backgrandPaint.setTextAlign(Paint.Align.LEFT);
            backgrandPaint.setTypeface(helveticaLt);
            canvas.drawText(getFormatedDayName(), xPos - deltaDateX, yPos + deltaDateY, backgrandPaint);

        }

        return bmp;

    }

    private Typeface helveticaHV;
    private Typeface helveticaLt;
    private Typeface helveticaMd;

    /**
     * Draws a stroke ring 0.9 of the width across, centred, starting at 270° (top) and sweeping by
     * battery percentage, e.g. 50% gives 180°.
     */
    private void drawSecond(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((int) (canvas.getWidth() * 0.12));
        paint.setColor(getPrimaryColor());
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.BUTT);
        RectF circle = new RectF(0, 0, (int) (canvas.getWidth() * 0.9), (int) (canvas.getWidth() * 0.9));
        canvas.save();
        canvas.translate((canvas.getWidth() - circle.width()) / 2, (canvas.getHeight() - circle.width()) / 2);
        canvas.drawArc(circle, 270, getConvertBattery(), false, paint);
        canvas.restore();
    }

    /**
     * Milliseconds to degrees with integer maths, multiplying first, e.g. 30000 gives 180.
     */
    public int getConvertSecond(int sec) {
        return (sec * 360 / 60000);
    }

    public float getConvertBattery() {
        return (getBatteryLevel() * 360.0f / 100.0f);
    }

    /**
     * XOR keeps face pixels outside the circle and circle pixels outside the text, and clears
     * pixels covered by both; in ambient mode the face is returned unmasked.
     */
    public Bitmap getMaskedBitmap(Bitmap face, Bitmap mask) {

        face.setHasAlpha(true);
        Canvas canvas = new Canvas(face);

        if (!isInAmbientMode) {
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            canvas.drawBitmap(mask, 0, 0, paint);
            mask.recycle();
        }

        return face;
    }

    /**
     * Reloads the palette; draw calls this on every frame.
     */
    public void init() {
        colors = getContext().getResources().getStringArray(R.array.base_colors);
    }

    protected String[] colors;

    /**
     * Set by draw and drawPreview before makeWatch and getMaskedBitmap read it.
     */
    private boolean isInAmbientMode = false;

    @Override
    public Canvas draw(Canvas canvas, Rect bounds, boolean isAmbient) {
        // Each frame follows this sequence: set the date and ambient flag first, fill the
        // background, then composite the masked bitmap.
        date = new Date();
        isInAmbientMode = isAmbient;
        init();
        canvas.drawColor(getColorBG());
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        Bitmap watchFaceBackground = getMaskedBitmap(makeWatch(width, height), makeMask(width, height));

        canvas.drawBitmap(watchFaceBackground, 0, 0, null);

        return canvas;
    }

    @Override
    public void drawPreview(Canvas canvas) {
        date = new Date();
        isInAmbientMode = false;
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        Paint iLight = new Paint();

        Bitmap watchFaceBackground = getMaskedBitmap(makeWatch(width,height), makeMask(width, height));

        // On round screens, DST_ATOP keeps the face only inside a background-coloured disc, with
        // the disc showing through transparent areas; square screens just fill the canvas.
        if (isCircle()) {
            Canvas circle = new Canvas(watchFaceBackground);
            iLight.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            circle.drawBitmap(makePreviewCircle(width,height),0,0,iLight);
         } else {
            canvas.drawColor(getColorBG());
        }


        canvas.drawBitmap(watchFaceBackground, 0, 0, null);
    }

    public String getTime() {
        SimpleDateFormat sFormat = new SimpleDateFormat("hh:mm");
        if (time24()) {
            sFormat = new SimpleDateFormat("HH:mm");
        }
        return (sFormat.format(date));
    }

    public String getHour() {
        SimpleDateFormat sFormat = new SimpleDateFormat("h");
        if (time24()) {
            sFormat = new SimpleDateFormat("HH");
        }
        return (sFormat.format(date));
    }

    /**
     * Hour 0 to 23, used by the circle-position logic.
     */
    public int getHourH() {
        SimpleDateFormat sFormat = new SimpleDateFormat("H");
        return Integer.valueOf(sFormat.format(date));
    }

    public String getMinute() {
        SimpleDateFormat sFormat = new SimpleDateFormat("mm");
        return (sFormat.format(date));
    }

    /**
     * Splits the two-digit minute, e.g. "07" gives "0" here and "7" from getMinuteB.
     */
    public String getMinuteA() {
        SimpleDateFormat sFormat = new SimpleDateFormat("mm");
        return (sFormat.format(date)).substring(0, 1);
    }

    public String getMinuteB() {
        SimpleDateFormat sFormat = new SimpleDateFormat("mm");
        return (sFormat.format(date)).substring(1);
    }

    public String getFormatedDay() {
        SimpleDateFormat sFormat = new SimpleDateFormat("d");
        return (sFormat.format(date));
    }

    /**
     * Abbreviated day name in the default locale, upper-cased.
     */
    public String getFormatedDayName() {
        SimpleDateFormat sFormat = new SimpleDateFormat("E");
        return (sFormat.format(date)).toUpperCase();
    }

    /**
     * Seconds of date times 1000 plus the current sub-second milliseconds, e.g. second 42 and 250
     * ms give 42250.
     */
    public int getMilliSeconds() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        float second = gregorianCalendar.get(Calendar.SECOND) * 1000f;
        return (int) (second + (System.currentTimeMillis() % 1000));
    }

    public Bitmap makePreviewCircle(int widhtDiv, int heighDiv) {
        Bitmap bmp = Bitmap.createBitmap(widhtDiv, heighDiv, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint backgrandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgrandPaint.setColor(getColorBG());
        canvas.save();
        canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.drawCircle(0, 0, widhtDiv/2, backgrandPaint);
        canvas.restore();
        return bmp;

    }

    protected int index = 0;

    /**
     * Wraps before reading, so the taps step through the palette from entry 0 and start over after
     * the last.
     */
    @Override
    public void onTapCommand(int resourceId , int x , int y , long view) {
        if (index == colors.length) {
            index = 0;
        }
        setPrimaryColor(Color.parseColor(colors[index++]));
    }

}
