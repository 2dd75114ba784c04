/*
 * Contract that every watch face implements: stored settings (context, date, logo and 24-hour
 * flags, colors, shape, battery, sweep seconds) plus the drawing and tap entry points. Callers set
 * these values and then call draw for each frame, or drawPreview for a still image.
 */
package mobi.velnorix.timestore.shared.common.watchfaces.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

public interface WatchFaceCore {

     Context getContext();
     void setContext(Context context);

     boolean isDate();

     boolean time24();

     boolean isLogo();

     void setDate(boolean val);

     void setTime24(boolean val);

     void setLogo(boolean val);

     void setPrimaryColor(int val);
     int getPrimaryColor();

     boolean isCircle();
     void setCircle(boolean isCircle);

     boolean isBattery();
     void setBattery(boolean isBattery);
     void setBatteryLevel(float batteryLevel);
     float getBatteryLevel();

     int getColorBG();
     void setColorBG(int colorBG);

     boolean isSweepSecond();
     void setSweepSecond(boolean val);

     /**
      * Renders one frame into the canvas within the bounds; isAmbient selects the reduced look,
      * and the analog implementation returns the canvas it drew on.
      */
     Canvas draw(Canvas canvas, Rect bounds, boolean isAmbient);
     /**
      * Captures tap event (and tap type) and acts correspondingly.
      */
     void onTapCommand(int tapType, int x, int y, long eventTime);
     /**
      * Draws the preview for the watch face.
      */
     void drawPreview(Canvas canvas);

}
