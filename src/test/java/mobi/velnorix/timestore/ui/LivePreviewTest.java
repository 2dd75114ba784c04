/*
 * Draws LivePreview into a 320-pixel square bitmap and checks the result in two ways. It samples
 * pixels for faces drawn from an image or by their renderer, and it swaps in a renderer that
 * records the WatchFaceCore it was given. The @Before method seeds a battery broadcast and the
 * face repository before any preview draws. The core reads its battery level from that broadcast,
 * and the faces come from that repository.
 */
package mobi.velnorix.timestore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.velnorix.timestore.data.WatchFaceRepository;
import mobi.velnorix.timestore.model.WatchFace;
import mobi.velnorix.timestore.shared.common.watchfaces.base.WatchFaceCore;
import static mobi.velnorix.timestore.ui.activity.WatchFaceActivityTest.face;
import mobi.velnorix.timestore.ui.livepreview.LivePreview;
import mobi.velnorix.timestore.watchface.renderer.live.SunshineRenderer;

@RunWith(RobolectricTestRunner.class)
public class LivePreviewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps the core it was asked to draw, with the settings LivePreview gave it. */
    public static class RecordingRenderer extends SunshineRenderer {
        /**
         * Static so the test can read the core after LivePreview has built the renderer from its
         * class name. Each draw overwrites it, and the value is shared by every test that uses
         * this class.
         */
        public static WatchFaceCore drawn;

        @Override
        public void draw(Canvas canvas) {
            // Paints nothing and only keeps the core inherited from SunshineRenderer, so
            // assertions see exactly the settings LivePreview passed in.
            drawn = core;
        }
    }

    @Before
    public void seed() {
        // Sticky, so the battery state can still be read after the broadcast was sent. A level of
        // 40 on a scale of 50 is 0.8, which the core later reports as 80.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50));
        WatchFaceRepository.init(context);
    }

    private Bitmap draw(LivePreview preview, WatchFace face) {
        preview.setWatchFace(face);
        // Layout gives the view its 320 by 320 size. Without it the view has no size to draw into.
        preview.layout(0, 0, 320, 320);
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Samples every second pixel in both directions, so a 320 by 320 bitmap yields at most 160 ×
     * 160 = 25600 samples, about a quarter of the real count.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x += 2)
            for (int y = 0; y < bitmap.getHeight(); y += 2)
                if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    @Test
    public void drawsThePreviewImageOrTheCoreThroughItsRenderer() {
        LivePreview preview = new LivePreview(context, null);
        // Time Store and Genuine are checked by single pixels at the centre and near the left
        // edge. Sunshine is checked by counting samples in its primary colour, which must exceed
        // 100.
        assertEquals(Color.parseColor("#C62828"), draw(preview, face("Time Store")).getPixel(160, 160));
        assertEquals(Color.parseColor("#1B2A3A"), draw(preview, face("Genuine")).getPixel(12, 160));
        WatchFace sunshine = face("Sunshine");
        assertTrue("the sun in the primary colour", count(draw(preview, sunshine), sunshine.getPrimaryColor()) > 100);
    }

    @Test
    public void flagsReachTheRenderer() {
        WatchFace face = face("Sunshine");
        // With this class name set, LivePreview builds RecordingRenderer in place of the face's
        // own renderer.
        face.setLivePreview(RecordingRenderer.class.getName());
        LivePreview preview = new LivePreview(context, null);
        preview.setShowDate(true);
        preview.setShowBattery(true);
        preview.setShowLogo(true);
        preview.setSweepSecond(true);
        preview.setTime24(true);
        draw(preview, face);
        WatchFaceCore core = RecordingRenderer.drawn;
        assertTrue(core.isDate() && core.isBattery() && core.isLogo() && core.isSweepSecond() && core.time24());
        assertEquals(face.getPrimaryColor(), core.getPrimaryColor());
        // 40 out of 50 becomes 80: the level is reported as a percentage of the scale.
        assertEquals(80f, core.getBatteryLevel(), 0);
        assertNotNull(core.getContext());
    }
}
