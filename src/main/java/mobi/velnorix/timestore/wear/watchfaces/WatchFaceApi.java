/*
 * Adapts a shared WatchFaceCore to the wearable face interface. On the first draw it loads the
 * user's settings through WatchCommon into both this face and the core. After that, each draw
 * passes the battery level and hands drawing to the core, and taps are forwarded to the core as
 * well.
 */
package mobi.velnorix.timestore.wear.watchfaces;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.format.Time;

import mobi.velnorix.timestore.shared.common.watchfaces.base.WatchFaceAbstract;
import mobi.velnorix.timestore.shared.common.watchfaces.base.WatchFaceCore;
import mobi.velnorix.timestore.wear.WatchCommon;
import mobi.velnorix.timestore.wear.watchfaces.base.AnalogDate;

public class WatchFaceApi extends AnalogDate {
  public WatchFaceCore core;

  public WatchFaceApi(WatchFaceAbstract watchface, Context context, Time time, Paint handsPaint,
      boolean isScaled) {
    super(context, time, handsPaint, isScaled);
    this.core = watchface;
  }

  public void initWatch(boolean isInAmbientMode) {
    // isScaled also serves as a loaded flag: settings are read once, then it is set true so later
    // frames skip the reads, and a face built with isScaled true never reads them.
    if (!isScaled) {
      setIsLogoShow(WatchCommon.isLogoShow(context));
      setIsBatteryShow(WatchCommon.isBatteryShow(context));
      setSweep(WatchCommon.isSweep(context));
      setDataShow(WatchCommon.isDataShow(context));
      setIsTime24(WatchCommon.isTime24(context));
      setColorPrimary(WatchCommon.getColorPrimary(context));
      core.setPrimaryColor(getColorPrimary());
      core.setTime24(isTime24());
      // The cores skip the date in ambient mode themselves, so the flag holds the setting alone.
      core.setDate(isDataShow());
      core.setLogo(isLogoShow());
      core.setContext(context);
      core.setCircle(isCircle());
      core.setBattery(isBatteryShow());
      core.setSweepSecond(isSweep());
      isScaled = true;
    }
  }

  @Override public void onDraw(Canvas canvas, Rect bounds, boolean isInAmbientMode) {
    initWatch(isInAmbientMode);
    // Save and restore keep any transforms or clips the core applies from affecting later drawing
    // on this canvas.
    canvas.save();
    core.setBatteryLevel(getBatteryLevel());
    core.draw(canvas, bounds, isInAmbientMode);
    canvas.restore();
  }

  @Override public void onTapCommand(int tapType, int x, int y, long eventTime) {
    core.onTapCommand(tapType, x, y, eventTime);
  }
}
