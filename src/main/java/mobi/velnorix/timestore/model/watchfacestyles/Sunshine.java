/*
 * Inherits everything from BaseStyle, including the base_colors palette and plain color setting.
 */
package mobi.velnorix.timestore.model.watchfacestyles;

import android.content.Context;

import mobi.velnorix.timestore.model.WatchFace;

public class Sunshine extends BaseStyle {
    public Sunshine(WatchFace face, Context context) {
        super(face, context);

    }

}
