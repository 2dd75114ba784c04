/*
 * Defines the base that faces extend: it holds the context, paint and shared Time given by the
 * engine. It also holds a sweep flag, false by default, that the engine reads to choose continuous
 * redraws over timed ticks. Subclasses must draw, apply data items and react to the window shape;
 * taps are ignored unless overridden.
 */
package mobi.velnorix.timestore.wear.watchfaces;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.format.Time;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMapItem;

import mobi.velnorix.timestore.wear.WatchShape;

public abstract class WatchFace {
    protected Time time;
    protected Paint handsPaint;
    protected Context context;
    private boolean isSweep;

    public WatchFace(Context context, Time time, Paint handsPaint) {
        this.context = context;
        this.time = time;
        this.handsPaint = handsPaint;
    }

    public boolean isSweep() {
        return isSweep;
    }

    public void setSweep(boolean sweep) {
        isSweep = sweep;
    }

    public Time getTime() {
        return time;
    }

    /**
     * Replaces the reference, so the face then reads the given object instead of the one it was
     * built with.
     */
    public void setTime(Time time) {
        this.time = time;
    }

    public abstract void onDraw(Canvas canvas, Rect bounds, boolean isInAmbientMode);

    public abstract void onDataChanged(GoogleApiClient mGoogleApiClient, DataMapItem dataMapItem,
            WatchShape mWatchShape);

    public void onTapCommand(int tapType, int x, int y, long eventTime) {

    }

    public abstract void onApplyWindowShape(WatchShape mWatchShape);
}
