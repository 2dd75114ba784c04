package mobi.velnorix.timestore.common.helpers;

import mobi.velnorix.timestore.shared.common.Consts;

public class Constants {
    /**
     * The intent extra holding the database id of the watch face to show.
     */
    public static final String EXTRA_WATCH_FACE = Consts.WATCHFACE_ID;
}
