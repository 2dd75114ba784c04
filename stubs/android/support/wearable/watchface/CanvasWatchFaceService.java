package android.support.wearable.watchface;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

/**
 * Stand-in for the watch face host of the Wearable support library (com.google.android.support:
 * wearable is not served by any registry). It stands for the watch itself: whoever plays the
 * device creates an engine, gives it a surface through onSurfaceChanged and calls its callbacks;
 * invalidate() posts one pending frame that onDraw paints onto the surface bitmap.
 */
public abstract class CanvasWatchFaceService extends Service {
    public static final int TAP_TYPE_TAP = 2;
    public static final int INTERRUPTION_FILTER_NONE = 3;

    /**
     * A frame is drawn one display refresh after it is asked for.
     */
    static final long FRAME_DELAY_MS = 16;

    public abstract Engine onCreateEngine();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class Engine {
        private final Handler frameHandler = new Handler(Looper.getMainLooper());
        private final Runnable frame = this::drawFrame;
        private boolean framePending;
        private boolean ambient;
        private boolean visible;
        private Bitmap surface;

        public void onCreate(SurfaceHolder holder) {
        }

        public void onDestroy() {
            frameHandler.removeCallbacks(frame);
            framePending = false;
        }

        /**
         * The device's screen: a new bitmap of the given size, then one frame.
         */
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surface = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            invalidate();
        }

        public void onApplyWindowInsets(WindowInsets insets) {
        }

        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
        }

        public void onAmbientModeChanged(boolean inAmbientMode) {
            ambient = inAmbientMode;
        }

        public void onInterruptionFilterChanged(int interruptionFilter) {
        }

        public void onTimeTick() {
        }

        public void onTapCommand(int tapType, int x, int y, long eventTime) {
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        /**
         * Asks for one frame; asking again before it is drawn changes nothing.
         */
        public void invalidate() {
            if (!framePending) {
                framePending = true;
                frameHandler.postDelayed(frame, FRAME_DELAY_MS);
            }
        }

        private void drawFrame() {
            framePending = false;
            if (surface != null) {
                onDraw(new Canvas(surface), new Rect(0, 0, surface.getWidth(), surface.getHeight()));
            }
        }

        public boolean isInAmbientMode() {
            return ambient;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * The stand-in draws no system UI over the face, so the style changes nothing.
         */
        public void setWatchFaceStyle(WatchFaceStyle watchFaceStyle) {
        }

        /**
         * What the screen shows after the last frame drawn, or null before onSurfaceChanged.
         */
        public Bitmap getSurfaceBitmap() {
            return surface;
        }
    }
}
