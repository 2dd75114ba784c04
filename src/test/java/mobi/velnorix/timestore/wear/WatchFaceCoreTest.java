/*
 * Tests watch face parts directly under Robolectric, without an engine. A sticky battery broadcast
 * supplies the level the faces read. The first test builds each tappable face type through
 * FactoryWatchFaces, draws one frame and checks that taps cycle the primary colour through that
 * face's colour resource. The other tests check that the wear AnalogDate agrees with the shared
 * WatchFaceAnalog and SunshineCore on hand angles (radians), battery text and rotation, and the
 * day of month.
 */
package mobi.velnorix.timestore.wear;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.text.format.DateFormat;
import android.text.format.Time;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.shared.common.WatchFaceType;
import mobi.velnorix.timestore.shared.common.watchfaces.SunshineCore;
import mobi.velnorix.timestore.shared.common.watchfaces.base.WatchFaceAnalog;
import mobi.velnorix.timestore.wear.watchfaces.FactoryWatchFaces;
import mobi.velnorix.timestore.wear.watchfaces.WatchFaceApi;
import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceCoreTest {
    /**
     * Float copy of pi, so each expected angle is built in the same float arithmetic as the
     * rotation it is compared with.
     */
    private static final float PI = (float) Math.PI;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sticky, so the intent stays with the application after it is sent; each call replaces the
     * level the previous call left.
     */
    private void battery(int level, int scale) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
    }

    @Test
    public void tapCyclesTheColourOfSunshineLaurelAndBlueock() {
        battery(80, 100);
        // Each row pairs a face type with the string-array resource of colours its taps should
        // step through.
        Object[][] faces = {{WatchFaceType.SUNSHINE, R.array.base_colors},
                {WatchFaceType.LAUREL, R.array.laurel_colors}, {WatchFaceType.BLUEOCK, R.array.blueock_colors}};
        for (Object[] face : faces) {
            WatchFaceApi watchFace = (WatchFaceApi) new FactoryWatchFaces(context, new Time(), new Paint())
                    .create(face[0].toString(), false);
            watchFace.onApplyWindowShape(WatchShape.CIRCLE);
            // The face gets a round shape and one drawn 320 px frame before the first tap is sent.
            watchFace.onDraw(new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)), new Rect(0, 0, 320, 320), false);
            String[] colors = context.getResources().getStringArray((Integer) face[1]);
            // The loop runs one tap past the array's length, so the cycle must wrap: with 3
            // colours, taps 0 to 3 expect colours 0, 1, 2, 0.
            for (int tap = 0; tap <= colors.length; tap++) {
                watchFace.onTapCommand(CanvasWatchFaceService.TAP_TYPE_TAP, 160, 160, 0);
                assertEquals(face[0] + " tap " + tap, Color.parseColor(colors[tap % colors.length]), watchFace.core.getPrimaryColor());
            }
        }
    }

    @Test
    public void handRotationsOfWatchAndCore() {
        AnalogDate watch = new AnalogDate(context, new Time(), new Paint());
        WatchFaceAnalog core = new WatchFaceAnalog();
        Time time = new Time();
        // At 15:30:12 the hour hand is at 15.5 h × π/6 = 2π + 3.5π/6, so the hour rotation is not
        // reduced below 2π.
        time.hour = 15;
        time.minute = 30;
        time.second = 12;
        assertEquals(3.5f / 6f * PI + 2 * PI, watch.getHourRotation(time), 1e-5);
        assertEquals(3.5f / 6f * PI + 2 * PI, core.getHourRotation(time), 1e-5);
        // 30 minutes gives 30/30 × π = π.
        assertEquals(PI, watch.getMinuteRotation(time), 1e-5);
        assertEquals(PI, core.getMinuteRotation(time), 1e-5);
        // Without sweep, the 500 ms are ignored and 12 s give 12/30 × π.
        assertEquals(12f / 30f * PI, watch.getSecondRotation(time, 500), 1e-5);
        assertEquals(12f / 30f * PI, core.getSecondRotation(time, 500), 1e-5);
        watch.setSweep(true);
        core.setSweepSecond(true);
        // With sweep on, the 500 ms count as half a second: 12.5/30 × π.
        assertEquals(12.5f / 30f * PI, watch.getSecondRotation(time, 500), 1e-5);
        assertEquals(12.5f / 30f * PI, core.getSecondRotation(time, 500), 1e-5);
    }

    @Test
    public void batteryAndDateText() {
        AnalogDate watch = new AnalogDate(context, new Time(), new Paint());
        battery(7, 100);
        // 7 out of 100 is padded to two digits, and the flag adds the percent sign.
        assertEquals("07", watch.getBatteryFormatted(false));
        assertEquals("07%", watch.getBatteryFormatted(true));
        // 0.14π is 7/50 × π, so the angle grows by π for every 50 percent.
        assertEquals(0.14f * PI, watch.getBatteryLevelRotate(), 1e-5);
        battery(100, 100);
        assertEquals("ok", watch.getBatteryFormatted(false));
        battery(-1, 100);
        // A negative level is read as 50.
        assertEquals("level unknown", 50f, watch.getBatteryLevel(), 0);

        SunshineCore core = new SunshineCore();
        core.setBatteryLevel(55.9f);
        // 55.9 is shown as 55, so the text truncates rather than rounds.
        assertEquals("55%", core.getBatteryFormatted(true));
        // SunshineCore turns the opposite way from AnalogDate: 55.9 gives −55.9/50 × π.
        assertEquals(-55.9f / 50f * PI, core.getBatteryLevelRotate(), 1e-5);
        core.setBatteryLevel(10f);
        assertEquals(true, core.isLowBatteryLevel());
        core.setBatteryLevel(100f);
        assertEquals("ok", core.getBatteryFormatted(false));

        // "dd" is the two-digit day of the month, which both faces must return.
        String today = DateFormat.format("dd", new Date()).toString();
        assertEquals(today, watch.getDay());
        assertEquals(today, core.getDay());
    }
}
