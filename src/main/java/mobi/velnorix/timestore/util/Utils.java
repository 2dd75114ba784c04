package mobi.velnorix.timestore.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;

import mobi.velnorix.timestore.shared.common.Consts;
import mobi.velnorix.timestore.shared.common.Fonts;

public class Utils {

    /**
     * The banner slider is the walkthrough of the first run: the home list is shown from the run
     * after the slider was shown once.
     */
    public static boolean shouldShowHome(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Consts.APP_PREFERENCES, Context.MODE_PRIVATE);
        boolean walkthroughShown = preferences.getBoolean(Consts.ENABLE_WALKHROUGH, false);
        if (!walkthroughShown) {
            preferences.edit().putBoolean(Consts.ENABLE_WALKHROUGH, true).apply();
        }
        return walkthroughShown;
    }

    public static Typeface getPriceTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), Fonts.HELVETICA_HEAVY);
    }

    public static Typeface getTextTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), Fonts.HELVETICA_LIGHT);
    }

    /**
     * A content URI of a drawable of this app, for sharing it.
     */
    public static Uri getImageUri(int drawable, Context context) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName())
                .appendPath(String.valueOf(drawable))
                .build();
    }
}
