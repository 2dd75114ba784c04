package mobi.velnorix.timestore.ui.livepreview;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

    public LivePreview(final Context paramContext, final AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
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
    protected void onDraw(Canvas paramCanvas)
    {
        super.onDraw(paramCanvas);
        if (this.watchFace.isLivePreview())
            try
            {
                Intent intent;
                int level, scale;
                LivePreviewRenderer livePreviewRenderer;
                // A new renderer is built by reflection on every draw. The named class needs an
                // accessible no-argument constructor and must be a LivePreviewRenderer; a failed
                // cast is not caught here.
                livePreviewRenderer = (LivePreviewRenderer) Class.forName(this.watchFace.getLivePreview()).newInstance();
                livePreviewRenderer.setShowDate(this.showDate);
                livePreviewRenderer.preparePreview();
                livePreviewRenderer.setTime24(this.time24);
                livePreviewRenderer.setPrimaryColor(this.watchFace.getPrimaryColor());
                livePreviewRenderer.refresh();
                // A null receiver only reads the last sticky battery broadcast and registers
                // nothing.
                intent = getContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                level = intent.getIntExtra("level", -1);
                scale = intent.getIntExtra("scale", -1);
                // Falls back to 50% when either extra is missing. The float cast keeps the
                // division from truncating: level 37, scale 50 gives 74.0.
                if (level == -1 || scale == -1)
                     livePreviewRenderer.setBatteryLevel(50.0f);
                else livePreviewRenderer.setBatteryLevel((level / (float) scale) * 100.0f);
                livePreviewRenderer.loadResources(getContext());
                livePreviewRenderer.setShowBattery(this.showBattery);
                livePreviewRenderer.setShowLogo(this.showLogo);
                livePreviewRenderer.setSweepSecond(this.sweepSecond);
                livePreviewRenderer.draw(paramCanvas);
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
            // Decodes the preview resource and stretches it to the whole canvas on every draw,
            // without filtering.
            paramCanvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), this.watchFace.getPreviewCircle()), paramCanvas.getWidth(), paramCanvas.getHeight(), false), 0.0f, 0.0f, null);
        }
    }

    public void setDate(Date paramDate)
    {
        this.date = paramDate;
    }

    public void setShowBattery(boolean paramBoolean)
    {
        this.showBattery = paramBoolean;
    }

    public void setShowDate(boolean paramBoolean)
    {
        this.showDate = paramBoolean;
    }

    public void setShowLogo(boolean paramBoolean)
    {
        this.showLogo = paramBoolean;
    }

    public void setSweepSecond(boolean paramBoolean)
    {
        this.sweepSecond = paramBoolean;
    }

    public void setTime24(boolean paramBoolean)
    {
        this.time24 = paramBoolean;
    }

    public void setWatchFace(WatchFace paramWatchFace)
    {
        this.watchFace = paramWatchFace;
    }
}
