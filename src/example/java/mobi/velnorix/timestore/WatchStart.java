package mobi.velnorix.timestore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.support.wearable.watchface.CanvasWatchFaceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.IOException;

import mobi.velnorix.timestore.common.helpers.Constants;
import mobi.velnorix.timestore.data.WatchFaceRepository;
import mobi.velnorix.timestore.model.WatchFace;
import mobi.velnorix.timestore.ui.activity.WatchFaceActivity;
import mobi.velnorix.timestore.ui.activity.WatchFaceActivityTest;
import mobi.velnorix.timestore.wear.WatchCommon;
import mobi.velnorix.timestore.wear.WatchFaceServiceTest;

/**
 * Start of the watch: plays the device for WatchFaceService (a 320 px round screen, a battery, the
 * data layer of stubs/), draws the face it starts with, then receives the face that the phone's
 * store screen installs and draws again. Each frame is written as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchStart {
    @Test
    public void start() throws IOException {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));

        CanvasWatchFaceService.Engine engine = WatchFaceServiceTest.startEngine();
        write(engine.getSurfaceBitmap(), "target/watch-default.png");

        // The phone: the store's screen of Tiner and its install button.
        WatchFaceRepository.init(context);
        WatchFace tiner = WatchFaceActivityTest.face("Tiner");
        WatchFaceActivity phone = Robolectric.buildActivity(WatchFaceActivity.class, new Intent(context, WatchFaceActivity.class)
                .putExtra(Constants.EXTRA_WATCH_FACE, tiner.getId().toString())).setup().get();
        phone.findViewById(R.id.installButton).performClick();
        System.out.println("Phone sent " + tiner.getName() + "; the watch now shows " + WatchCommon.getWatchFaceType(context));
        WatchFaceServiceTest.frame();
        write(engine.getSurfaceBitmap(), "target/watch-installed.png");
    }

    private static void write(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Watch screen written to " + path);
    }
}
