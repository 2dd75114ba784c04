/*
 * Runs WatchFaceService through the CanvasWatchFaceService engine the way the watch does.
 * startEngine gives the engine a 320 px round surface and makes it visible, then lets the main
 * looper run so that the frame posted by invalidate is drawn. The tests then read pixels of the
 * surface bitmap. A face arrives as a data item put through the Wear DataApi, which passes it at
 * once to the listeners of the same application. The service saves the face type, sweep flag and
 * images through WatchCommon, and later engines draw the saved face.
 */
package mobi.velnorix.timestore.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.WindowInsets;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.shared.common.Consts;
import mobi.velnorix.timestore.shared.common.WatchFaceType;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceServiceTest {
    /** A point on the dial beyond the longest hand. */
    private static final int DIAL_X = 12, DIAL_Y = 160;

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every engine finds an 80 percent battery.
     */
    @Before
    public void deviceHasBattery() {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Plays the watch: a 320 px round screen, made visible, first frame drawn. */
    public static CanvasWatchFaceService.Engine startEngine() {
        // Robolectric creates the service and calls its onCreate before the engine is made.
        CanvasWatchFaceService service = Robolectric.setupService(WatchFaceService.class);
        CanvasWatchFaceService.Engine engine = service.onCreateEngine();
        engine.onCreate(null);
        // This creates the 320×320 surface bitmap and calls invalidate, which posts one frame 16
        // ms later; frame() below lets it run.
        engine.onSurfaceChanged(null, 0, 320, 320);
        engine.onApplyWindowInsets(new WindowInsets.Builder().setRound(true).build());
        // Visibility is set before the posted frame runs, so the first onDraw sees a visible
        // engine.
        engine.onVisibilityChanged(true);
        frame();
        return engine;
    }

    public static void frame() {
        // 20 ms is past the 16 ms frame delay, so a pending frame is drawn, along with any other
        // main-looper message due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static int dial(CanvasWatchFaceService.Engine engine) {
        // Fails if called before onSurfaceChanged, since the surface bitmap is null until then.
        return engine.getSurfaceBitmap().getPixel(DIAL_X, DIAL_Y);
    }

    /**
     * Only exact ARGB matches count; blended edge pixels do not.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    static Asset png(Context context, int drawable) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The drawable is re-encoded as PNG bytes, the form an Asset from the phone carries; PNG
        // is lossless, so the quality 100 has no effect.
        BitmapFactory.decodeResource(context.getResources(), drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Asset.createFromBytes(out.toByteArray());
    }

    @Test
    public void drawsDefaultFaceTicksWhileInteractiveAndGoesAmbient() {
        CanvasWatchFaceService.Engine engine = startEngine();
        // Expected background colour of the default face at the dial point; more than 100 white
        // pixels are taken to mean the hands were drawn.
        assertEquals(Color.parseColor("#C62828"), dial(engine));
        assertTrue("hands drawn", count(engine.getSurfaceBitmap(), Color.WHITE) > 100);

        // The test itself calls nothing after erasing, so the background reappearing within 1 s
        // shows the face redraws by itself while interactive.
        engine.getSurfaceBitmap().eraseColor(Color.TRANSPARENT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ticks while visible", Color.parseColor("#C62828"), dial(engine));

        // Entering ambient mode still gets one frame, with the ambient background.
        engine.onAmbientModeChanged(true);
        frame();
        assertEquals(Color.parseColor("#424242"), dial(engine));
        engine.getSurfaceBitmap().eraseColor(Color.TRANSPARENT);
        // The erased surface staying transparent for 3 s shows that no redraw is scheduled in
        // ambient mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("no ticks in ambient mode", Color.TRANSPARENT, dial(engine));
    }

    /** The phone sends the dark Tiner face, its second hand given as {@code second}. */
    private void sendTiner(boolean sweep, Asset second) {
        PutDataMapRequest request = PutDataMapRequest.create(Consts.PATH_IMAGE);
        request.getDataMap().putString(Consts.WATCH_FACE_TYPE, WatchFaceType.TINERDARK.toString());
        request.getDataMap().putAsset(Consts.BACKGRUND_CIRCLE, png(context, R.drawable.tiner_dark_background));
        request.getDataMap().putAsset(Consts.BACKGRUND_AMBIENT_CIRCLE, png(context, R.drawable.tiner_dark_ambient_background));
        request.getDataMap().putAsset(Consts.HOUR, png(context, R.drawable.tiner_dark_hour));
        request.getDataMap().putAsset(Consts.HOUR_AMBIENT, png(context, R.drawable.tiner_dark_ambient_hour));
        request.getDataMap().putAsset(Consts.MINUTE, png(context, R.drawable.tiner_dark_minute));
        request.getDataMap().putAsset(Consts.MINUTE_AMBIENT, png(context, R.drawable.tiner_dark_ambient_minute));
        request.getDataMap().putAsset(Consts.SECOND, second);
        request.getDataMap().putBoolean(Consts.HAND_SECOND_SWEEP, sweep);
        // No connection callbacks are added, so connect() calls nothing; the client only supplies
        // the application that putDataItem matches listeners by.
        GoogleApiClient phone = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        phone.connect();
        // Returns only after the service's listener has handled the item; frame() then lets the
        // redraw it asked for run.
        Wearable.DataApi.putDataItem(phone, request.asPutDataRequest());
        frame();
    }

    @Test
    public void faceFromPhoneIsSavedAndDrawn() {
        CanvasWatchFaceService.Engine engine = startEngine();
        sendTiner(true, png(context, R.drawable.tiner_dark_second));

        assertEquals(Color.parseColor("#263238"), dial(engine));
        // Type and sweep flag are read back from the saved settings, not from the engine.
        assertEquals(WatchFaceType.TINERDARK.toString(), WatchCommon.getWatchFaceType(context));
        assertTrue(WatchCommon.isSweep(context));
        // A fresh engine draws the Tiner background with no new data item.
        assertEquals("a new engine draws the saved face", Color.parseColor("#263238"), dial(startEngine()));

        GoogleApiClient watch = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        // Three bytes that are not an image make saveSecond return null.
        assertEquals(null, WatchCommon.saveSecond(Asset.createFromBytes(new byte[] {1, 2, 3}), watch));
        // sameAs compares pixels, so the saved second hand must still be the one decoded from the
        // drawable.
        assertTrue("an image that fails to load keeps the saved one", WatchCommon.getSecond(context, false)
                .sameAs(BitmapFactory.decodeResource(context.getResources(), R.drawable.tiner_dark_second)));
    }

    @Test
    public void nonSweepFaceFromPhoneKeepsTicking() {
        CanvasWatchFaceService.Engine engine = startEngine();
        sendTiner(true, png(context, R.drawable.tiner_dark_second));
        // An ambient round trip under a sweep face comes before the non-sweep face arrives.
        engine.onAmbientModeChanged(true);
        engine.onAmbientModeChanged(false);
        sendTiner(false, png(context, R.drawable.tiner_dark_second));

        engine.getSurfaceBitmap().eraseColor(Color.TRANSPARENT);
        // After that sequence, the non-sweep face must still redraw on its own within 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Color.parseColor("#263238"), dial(engine));
    }

    @Test
    public void destroyedEngineTakesNoFace() {
        // onDestroy also drops any frame still pending from startEngine.
        startEngine().onDestroy();
        sendTiner(true, png(context, R.drawable.tiner_dark_second));
        // An empty saved type shows that the destroyed engine's service did not save the face.
        assertEquals("", WatchCommon.getWatchFaceType(context));
    }

    @Test
    public void everyTypeBuildsAndDrawsItsFaceAndUnknownFallsBackToDefault() {
        // Each type is saved before startEngine, so the new engine builds that face for its first
        // frame.
        for (WatchFaceType type : WatchFaceType.values()) {
            WatchCommon.saveWatchFaceType(type.toString(), context);
            Bitmap screen = startEngine().getSurfaceBitmap();
            assertTrue(type + " drew", Color.alpha(screen.getPixel(160, 40)) > 0);
        }
        WatchCommon.saveWatchFaceType("NO_SUCH_FACE", context);
        // An unknown name gives the default face's background at the dial point.
        assertEquals(Color.parseColor("#C62828"), dial(startEngine()));
    }
}
