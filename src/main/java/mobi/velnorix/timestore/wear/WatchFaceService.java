/*
 * Runs a canvas watch face on the wearable and hands all drawing, tap handling and layout to a
 * swappable WatchFace, which FactoryWatchFaces builds from a face type string. The engine decides
 * when to redraw. In interactive mode a Handler ticks on the update rate, faces that sweep are
 * redrawn continuously by invalidating from onDraw, and ambient mode relies on onTimeTick. A data
 * listener, added once the GoogleApiClient connects, gets a new face type, replaces the face and
 * pauses drawing meanwhile. One Time object is shared with the faces, and a receiver that is
 * registered only while the face is visible keeps it in the current zone.
 */
package mobi.velnorix.timestore.wear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.format.Time;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import mobi.velnorix.timestore.shared.common.Consts;
import mobi.velnorix.timestore.wear.watchfaces.FactoryWatchFaces;
import mobi.velnorix.timestore.wear.watchfaces.WatchFace;

public class WatchFaceService extends CanvasWatchFaceService {
    @Override public Engine onCreateEngine() {
        return new Engine();
    }

    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, DataApi.DataListener {
        /**
         * Set while onDataChanged swaps the face; onDraw skips drawing while it is true, so no
         * frame is drawn while the face is being replaced.
         */
        private boolean isProcessingChangeWatchFace = false;

        /**
         * The only message the tick handler acts on; each one invalidates and, while the timer
         * should run, schedules the next.
         */
        public static final int MSG_UPDATE_TIME = 0;

        private final long NORMAL_UPDATE_RATE_MS = TimeUnit.SECONDS.toMillis(1);

        private final long MUTE_UPDATE_RATE_MS = TimeUnit.MINUTES.toMillis(1);

        /**
         * Tick period the handler aligns to; it is changed only through
         * setInteractiveUpdateRateMs.
         */
        private long mInteractiveUpdateRateMs = NORMAL_UPDATE_RATE_MS;

        private final String TAG = WatchFaceService.class.getName();

        /**
         * Moves the shared Time to the zone named in a time-zone change broadcast; it is
         * registered only while the face is visible.
         */
        final BroadcastReceiver timeZoneReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                time.clear(intent.getStringExtra("time-zone"));
                time.setToNow();
            }
        };

        final Handler mUpdateTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_UPDATE_TIME:
                        invalidate();
                        // Once the face is hidden or ambient, the chain ends after this last
                        // invalidate, and updateTimer starts it again later.
                        if (shouldTimerBeRunning()) {
                            long timeMs = System.currentTimeMillis();
                            // Waits until the next multiple of the rate, so ticks land on whole
                            // seconds: at 12,345,678 ms with a 1000 ms rate the remainder is 678
                            // and the delay is 322 ms.
                            long delayMs = mInteractiveUpdateRateMs
                                    - (timeMs % mInteractiveUpdateRateMs);
                            mUpdateTimeHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delayMs);
                        }
                        break;
                }
            }
        };
        private Time time;
        private boolean mute;
        private Paint handsPaint;
        private GoogleApiClient mGoogleApiClient;
        private FactoryWatchFaces factoryWatchFaces;
        private WatchFace watchFace;
        private boolean registeredTimeZoneReceiver = false;
        private PowerManager powerManager;
        private PowerManager.WakeLock mWakeLock;
        /**
         * Last shape from onApplyWindowInsets, kept so faces created later in onDataChanged get
         * the same shape; it is UNKNOWN until insets arrive.
         */
        private WatchShape mWatchShape = WatchShape.UNKNOWN;


        private Engine() {

        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode) {
            super.onAmbientModeChanged(inAmbientMode);
            // Entering ambient mode stops the ticks because shouldTimerBeRunning turns false, and
            // the invalidate draws the ambient frame at once; leaving it restarts the ticks or the
            // sweep redraws.
            updateTimer();
            if (inAmbientMode) {
                invalidate();
            }
        }

        @Override public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP makes acquiring this lock turn the screen on; onDataChanged
            // uses it to wake the display after a face change.
            mWakeLock = powerManager.newWakeLock(
                    (PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP),
                    WatchFaceService.class.getName());

            // onTapCommand is only called because tap events are accepted here; the system time is
            // hidden because faces draw their own.
            setWatchFaceStyle(new WatchFaceStyle.Builder(WatchFaceService.this).setCardPeekMode(
                    WatchFaceStyle.PEEK_MODE_SHORT)
                    .setViewProtection(WatchFaceStyle.PROTECT_STATUS_BAR
                            | WatchFaceStyle.PROTECT_HOTWORD_INDICATOR)
                    .setStatusBarGravity(Gravity.CENTER)
                    .setHotwordIndicatorGravity(Gravity.CENTER)
                    .setShowSystemUiTime(false)
                    .setAcceptsTapEvents(true)

                    .build());
            handsPaint = new Paint();
            handsPaint.setFilterBitmap(true);
            handsPaint.setAntiAlias(true);
            // This one Time instance goes to the factory, so faces it builds read the same object
            // that the receiver and onVisibilityChanged update.
            time = new Time();
            factoryWatchFaces = new FactoryWatchFaces(WatchFaceService.this.getApplicationContext(),
                    time, handsPaint);
            if (watchFace == null) {
                watchFace = factoryWatchFaces.create(
                        WatchCommon.getWatchFaceType(WatchFaceService.this.getApplicationContext()),
                        false);
            }

            mGoogleApiClient = new GoogleApiClient.Builder(
                    WatchFaceService.this.getApplicationContext()).addApi(Wearable.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            // Connecting is asynchronous; the data listener is only added in onConnected.
            mGoogleApiClient.connect();
        }

        @Override public void onDestroy() {
            // Removes queued ticks so the handler no longer invalidates once the engine is
            // destroyed.
            mUpdateTimeHandler.removeMessages(MSG_UPDATE_TIME);
            // Drops the data listener and the connection so the client does not keep the engine.
            Wearable.DataApi.removeListener(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
            super.onDestroy();
        }

        @Override public void onDraw(Canvas canvas, Rect bounds) {
            if (!isProcessingChangeWatchFace) {
                watchFace.onDraw(canvas, bounds, isInAmbientMode());
                if (!isInAmbientMode()) {
                    // For sweeping faces this asks for another frame straight away, so drawing is
                    // continuous while visible and interactive.
                    reDraw();
                }
            }
        }

        @Override public void onInterruptionFilterChanged(int interruptionFilter) {
            super.onInterruptionFilterChanged(interruptionFilter);
            // Any filter change resets the tick period to one second; mute records whether all
            // interruptions are blocked.
            setInteractiveUpdateRateMs(NORMAL_UPDATE_RATE_MS);
            mute = interruptionFilter == WatchFaceService.INTERRUPTION_FILTER_NONE;
            invalidate();
        }

        public void setInteractiveUpdateRateMs(long updateRateMs) {
            // An unchanged rate does nothing; a new one restarts the ticks at once, so the next
            // delay uses it.
            if (updateRateMs != mInteractiveUpdateRateMs) {
                mInteractiveUpdateRateMs = updateRateMs;
                if (shouldTimerBeRunning()) {
                    updateTimer();
                }
            }
        }

        @Override public void onTimeTick() {
            super.onTimeTick();
            invalidate();
        }

        @Override public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                registerReceiver();

                // Resets to the current default zone, since zone changes are missed while the
                // receiver is off.
                time.clear(TimeZone.getDefault().getID());
                time.setToNow();

                watchFace.setTime(time);
                updateTimer();
            } else {
                // The timer needs no stop here: the next tick finds shouldTimerBeRunning false and
                // does not reschedule.
                unregisterReceiver();
            }
        }

        private void registerReceiver() {
            // The flag keeps registration and unregistration paired; unregistering a receiver that
            // is not registered throws.
            if (registeredTimeZoneReceiver) {
                return;
            }
            registeredTimeZoneReceiver = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
            WatchFaceService.this.registerReceiver(timeZoneReceiver, filter);
        }

        private boolean shouldTimerBeRunning() {
            return isVisible() && !isInAmbientMode();
        }

        private void unregisterReceiver() {
            if (!registeredTimeZoneReceiver) {
                return;
            }
            registeredTimeZoneReceiver = false;
            WatchFaceService.this.unregisterReceiver(timeZoneReceiver);
        }

        private void updateTimer() {
            // Sweeping faces need no handler, because one invalidate starts the onDraw/reDraw
            // loop. Otherwise queued ticks are cleared and, if the timer should run, one is sent
            // at once, and the handler then keeps it aligned.
            if (watchFace.isSweep() && shouldTimerBeRunning()) {
                invalidate();
            } else {
                mUpdateTimeHandler.removeMessages(MSG_UPDATE_TIME);
                if (shouldTimerBeRunning()) {
                    mUpdateTimeHandler.sendEmptyMessage(MSG_UPDATE_TIME);
                }
            }
        }

        @Override public void onConnectionSuspended(int cause) {

        }

        @Override public void onConnectionFailed(ConnectionResult connectionResult) {

        }

        @Override public void onDataChanged(DataEventBuffer dataEvents) {
            isProcessingChangeWatchFace = true;
            Vibrator vibrator = (Vibrator) WatchFaceService.this.getSystemService(VIBRATOR_SERVICE);
            // A 100 ms vibration signals the incoming change.
            vibrator.vibrate(100);
            for (DataEvent event : dataEvents) {
                // Deletions are skipped, and the loop breaks after one face is built, so only the
                // first changed item is applied.
                if (event.getType() != DataEvent.TYPE_CHANGED) {
                    continue;
                }

                DataItem dataItem = event.getDataItem();
                DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
                DataMap dataMap = dataMapItem.getDataMap();
                // The string that WatchCommon.saveWatchFaceType returns for the item's type picks
                // the face to build.
                String watchFaceType = WatchCommon.saveWatchFaceType(
                        dataMap.getString(Consts.WATCH_FACE_TYPE),
                        WatchFaceService.this.getApplicationContext());

                watchFace = factoryWatchFaces.create(watchFaceType, true);
                // The new face starts from the stored art, as one built in onCreate does, so an
                // image the item leaves out (Flatos sends no second hand) keeps a bitmap.
                watchFace.onApplyWindowShape(mWatchShape);
                watchFace.onDataChanged(mGoogleApiClient, dataMapItem, mWatchShape);

                break;
            }

            // On reconnecting, onConnected adds the listener again once the client is back.
            mGoogleApiClient.disconnect();
            Wearable.DataApi.removeListener(mGoogleApiClient, this);
            mGoogleApiClient.connect();
            // Briefly take the wake lock to turn the screen on after the face changes
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
            mWakeLock.release();
            // Drawing resumes only after the new face is installed; invalidate then draws it, and
            // updateTimer starts the ticks the new face needs.
            isProcessingChangeWatchFace = false;
            invalidate();
            updateTimer();
        }

        @Override public void onConnected(Bundle connectionHint) {
            // Registers for data changes only once the client is connected.
            Wearable.DataApi.addListener(mGoogleApiClient, this);
        }

        @Override public void onApplyWindowInsets(WindowInsets insets) {
            mWatchShape = insets.isRound() ? WatchShape.CIRCLE : WatchShape.SQUARE;
            // Passes the shape on at once so the current face lays itself out for it.
            watchFace.onApplyWindowShape(mWatchShape);
        }

        private void reDraw() {
            // Called after each interactive frame; faces that tick return without a redraw and
            // wait for the handler.
            if (watchFace.isSweep() && shouldTimerBeRunning()) {
                invalidate();
            }
        }

        @Override public void onTapCommand(int tapType, int x, int y, long eventTime) {
            switch (tapType) {
                // Only plain taps reach the face; touch and touch-cancel events are ignored. The
                // invalidate shows the tap's effect without waiting for a tick.
                case TAP_TYPE_TAP:
                    watchFace.onTapCommand(tapType, x, y, eventTime);
                    invalidate();
                    break;
            }
        }
    }
}
