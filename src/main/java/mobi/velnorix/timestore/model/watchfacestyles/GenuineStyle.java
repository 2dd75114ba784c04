/*
 * Base style behavior with the palette read from genuine_color, so getColorIndex matches colors
 * against that list.
 */
package mobi.velnorix.timestore.model.watchfacestyles;

import android.content.Context;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.model.WatchFace;

public class GenuineStyle extends BaseStyle {
    public GenuineStyle(WatchFace face, Context context) {
        super(face, context);
    }

    @Override
    public int getColors() {
        return R.array.genuine_color;
    }
}
