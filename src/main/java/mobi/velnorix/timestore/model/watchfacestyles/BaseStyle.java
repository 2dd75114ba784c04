/*
 * Default style: applies a chosen color to a shared WatchFace and maps a color to its position in
 * a palette string array. Subclasses swap the palette through getColors or replace get.
 */
package mobi.velnorix.timestore.model.watchfacestyles;

import android.content.Context;
import android.graphics.Color;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.model.WatchFace;

public class BaseStyle {
    private Context context;
    private WatchFace face;

    public BaseStyle(WatchFace face, Context context) {
        this.face = face;
        this.context = context;
    }

    /**
     * Changes and returns the same face it was built with.
     */
    public WatchFace get(int color) {
        face.setPrimaryColor(color);
        return face;
    }

    public int getColors(){
        return R.array.base_colors;
    }

    public Context getContext() {
        return context;
    }

    public int getColorIndex(int color) {
        String[] colors = getContext().getResources().getStringArray(getColors());
        // The index is 1-based and stays 1 when nothing matches; a later duplicate wins, so a
        // color equal to the third entry gives 3.
        int colorIndex = 1;
        if (colors != null && colors.length > 0) {
            for (int i = 0; i < colors.length; i++) {
                if (color == Color.parseColor(colors[i])) {
                    colorIndex = i + 1;
                }
            }
        }
        return colorIndex;
    }
}
