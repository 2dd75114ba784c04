/*
 * Base style behavior with the palette read from laurel_colors, so getColorIndex matches colors
 * against that list.
 */
package mobi.velnorix.timestore.model.watchfacestyles;

import android.content.Context;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.model.WatchFace;

public class Laurel extends BaseStyle {
    public Laurel(WatchFace face, Context context) {
        super(face, context);
    }

    @Override
    public int getColors() {
        return R.array.laurel_colors;
    }
}
