/*
 * Draws a watch face preview. When the face names a live-preview class, each draw builds that
 * renderer by reflection, passes it this view's display flags, the face's primary color and the
 * current battery level, and lets it paint the canvas. Otherwise it stretches the face's static
 * circle preview bitmap over the whole canvas. The setters only store values and do not trigger a
 * redraw, so watchFace must be set before the first draw.
 */
package mobi.velnorix.timestore.ui.livepreview;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;

import com.b.a.h;

import java.util.Date;

import mobi.velnorix.timestore.watchface.renderer.live.base.LivePreviewRenderer;
import mobi.velnorix.timestore.model.WatchFace;

public class LivePreview extends View
{
    private Date date;
    private WatchFace watchFace;
    private boolean time24, showDate, showBattery, showLogo, sweepSecond;

    public LivePreview(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public Date getDate()
    {
        return date;
    }

    public WatchFace getWatchFace()
    {
        return watchFace;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // A null watchFace throws here, so setWatchFace has to be called before the view is drawn.
        if (this.watchFace.isLivePreview())
            try
            {
                Intent intent;
                int level, scale;
                LivePreviewRenderer livePreviewRenderer;
                // A fresh renderer is created and its resources are loaded on every onDraw. The
                // named class must be a LivePreviewRenderer with an accessible no-argument
                // constructor, or one of the catches below runs and nothing is drawn.
                livePreviewRenderer = (LivePreviewRenderer) Class.forName(this.watchFace.getLivePreview()).newInstance();
                livePreviewRenderer.setShowDate(this.showDate);
                livePreviewRenderer.preparePreview();
                livePreviewRenderer.setTime24(this.time24);
                livePreviewRenderer.setPrimaryColor(this.watchFace.getPrimaryColor());
                livePreviewRenderer.refresh();
                // With a null receiver this only reads the sticky battery broadcast and registers
                // nothing.
                intent = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // If either extra is missing the level falls back to 50 percent. Otherwise, for
                // example, level 37 with scale 50 gives 74.
                if (level == -1 || scale == -1)
                     livePreviewRenderer.setBatteryLevel(50.0f);
                else livePreviewRenderer.setBatteryLevel((level / (float) scale) * 100.0f);
                livePreviewRenderer.loadResources(getContext());
                livePreviewRenderer.setShowBattery(this.showBattery);
                livePreviewRenderer.setShowLogo(this.showLogo);
                livePreviewRenderer.setSweepSecond(this.sweepSecond);
                livePreviewRenderer.draw(canvas);
            } catch (InstantiationException instantiationException)
            {
                instantiationException.printStackTrace();
                h.a(instantiationException);
            }
            catch (IllegalAccessException illegalAccessException){
                illegalAccessException.printStackTrace();
                h.a(illegalAccessException);
            }
            catch (ClassNotFoundException e){
                e.printStackTrace();
                h.a(e);
            }
        else
        {
            // The bitmap is decoded and scaled on each draw, with filtering off, to the canvas's
            // full width and height.
            canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), this.watchFace.getPreviewCircle()), canvas.getWidth(), canvas.getHeight(), false), 0.0f, 0.0f, null);
        }
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public void setShowBattery(boolean showBattery)
    {
        this.showBattery = showBattery;
    }

    public void setShowDate(boolean showDate)
    {
        this.showDate = showDate;
    }

    public void setShowLogo(boolean showLogo)
    {
        this.showLogo = showLogo;
    }

    public void setSweepSecond(boolean sweepSecond)
    {
        this.sweepSecond = sweepSecond;
    }

    public void setTime24(boolean time24)
    {
        this.time24 = time24;
    }

    public void setWatchFace(WatchFace watchFace)
    {
        this.watchFace = watchFace;
    }
}
