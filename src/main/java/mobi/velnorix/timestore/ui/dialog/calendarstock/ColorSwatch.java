/*
 * One cell of the palette: a frame holding an oval filled with the colour, with a check-mark image
 * above it that is shown only for the selected colour. Clicking the frame reports the colour to
 * the listener.
 */
package mobi.velnorix.timestore.ui.dialog.calendarstock;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import mobi.velnorix.timestore.R;

/**
 * One round colour of the palette; the checked one carries a mark. A click reports its colour.
 */
public class ColorSwatch extends FrameLayout implements View.OnClickListener {
    private final int color;
    private final OnColorSelectedListener listener;

    public ColorSwatch(Context context, int color, boolean checked, OnColorSelectedListener listener) {
        super(context);
        this.color = color;
        this.listener = listener;

        // No size is set here; the oval fills whatever size the parent gives the swatch.
        ShapeDrawable swatch = new ShapeDrawable(new OvalShape());
        swatch.getPaint().setColor(color);
        ImageView swatchImage = new ImageView(context);
        swatchImage.setImageDrawable(swatch);
        addView(swatchImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView checkmark = new ImageView(context);
        checkmark.setImageResource(R.drawable.ic_swatch_checked);
        // The mark is added after the oval, so it is drawn over it; unchecked swatches hide it
        // with GONE.
        checkmark.setVisibility(checked ? View.VISIBLE : View.GONE);
        addView(checkmark, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null listener makes the swatch display-only.
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }
}
