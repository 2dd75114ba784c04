package mobi.velnorix.timestore.watchface.renderer.live.base;

import android.content.Context;
import android.graphics.Canvas;

import mobi.velnorix.timestore.shared.common.watchfaces.base.WatchFaceCore;

/**
 * Draws a shared face core as the phone's live preview; the setters feed the core.
 */
public class LivePreviewRenderer {
    public WatchFaceCore core;

    public LivePreviewRenderer(WatchFaceCore core) {
        this.core = core;
    }

    /**
     * The preview shows the round face.
     */
    public void preparePreview() {
        core.setCircle(true);
    }

    /**
     * The core reads its settings when it draws, so there is nothing to recompute here.
     */
    public void refresh() {
    }

    public void loadResources(Context context) {
        core.setContext(context);
    }

    public void setShowDate(boolean showDate) {
        core.setDate(showDate);
    }

    public void setTime24(boolean time24) {
        core.setTime24(time24);
    }

    public void setPrimaryColor(int color) {
        core.setPrimaryColor(color);
    }

    public void setBatteryLevel(float batteryLevel) {
        core.setBatteryLevel(batteryLevel);
    }

    public void setShowBattery(boolean showBattery) {
        core.setBattery(showBattery);
    }

    public void setShowLogo(boolean showLogo) {
        core.setLogo(showLogo);
    }

    public void setSweepSecond(boolean sweepSecond) {
        core.setSweepSecond(sweepSecond);
    }

    public void draw(Canvas canvas) {
        core.drawPreview(canvas);
    }
}
