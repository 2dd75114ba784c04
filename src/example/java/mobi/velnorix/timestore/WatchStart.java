package mobi.velnorix.timestore;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.WindowInsets;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import mobi.velnorix.timestore.shared.common.Consts;
import mobi.velnorix.timestore.shared.common.WatchFaceType;
import mobi.velnorix.timestore.wear.WatchFaceService;

/**
 * Start of the watch: plays the device for WatchFaceService (a 320 px round screen, a battery, the
 * data layer of stubs/), draws the face it starts with, then receives one face as the phone sends
 * it and draws again. Each frame is written as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchStart {
    @Test
    public void start() throws IOException {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));

        CanvasWatchFaceService service = Robolectric.setupService(WatchFaceService.class);
        CanvasWatchFaceService.Engine engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceChanged(null, 0, 320, 320);
        engine.onApplyWindowInsets(new WindowInsets.Builder().setRound(true).build());
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        write(engine.getSurfaceBitmap(), "target/watch-default.png");

        GoogleApiClient phone = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        phone.connect();
        PutDataMapRequest request = PutDataMapRequest.create(Consts.PATH_IMAGE);
        request.getDataMap().putString(Consts.WATCH_FACE_TYPE, WatchFaceType.TINERDARK.toString());
        request.getDataMap().putAsset(Consts.BACKGRUND_CIRCLE, png(context, R.drawable.tiner_dark_background));
        request.getDataMap().putAsset(Consts.BACKGRUND_AMBIENT_CIRCLE, png(context, R.drawable.tiner_dark_ambient_background));
        request.getDataMap().putAsset(Consts.HOUR, png(context, R.drawable.tiner_dark_hour));
        request.getDataMap().putAsset(Consts.MINUTE, png(context, R.drawable.tiner_dark_minute));
        request.getDataMap().putAsset(Consts.SECOND, png(context, R.drawable.tiner_dark_second));
        request.getDataMap().putAsset(Consts.WATCH_BACKGROUND_DATA, png(context, R.drawable.tiner_dark_date));
        request.getDataMap().putBoolean(Consts.SHOW_DATA, true);
        Wearable.DataApi.putDataItem(phone, request.asPutDataRequest());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        write(engine.getSurfaceBitmap(), "target/watch-installed.png");
    }

    private static Asset png(Context context, int drawable) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BitmapFactory.decodeResource(context.getResources(), drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Asset.createFromBytes(out.toByteArray());
    }

    private static void write(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Watch screen written to " + path);
    }
}
