/*
 * Base style behavior with the palette read from beblue_colors, so getColorIndex matches colors
 * against that list.
 */
package mobi.velnorix.timestore.model.watchfacestyles;

import android.content.Context;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.model.WatchFace;

public class BeBlueStyle extends BaseStyle {

    public BeBlueStyle(WatchFace face, Context context) {
        super(face, context);
    }

    @Override
    public int getColors() {
        return R.array.beblue_colors;
    }
}
