/*
 * Seeds the Sugar database with four categories and eight watch faces the first time init runs,
 * and reads faces back as a list or by id. Every face starts in face(), which fills the fields all
 * faces share and then passes the face through StyleProvider to take its first style's colour. The
 * art, hands and extras helpers then set drawable ids on the returned face before save writes its
 * row. Because they run after face() returns, their ids are the ones saved, whatever the style
 * set. init is synchronized and checks the face count first, so two callers cannot both seed.
 */
package mobi.velnorix.timestore.data;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.model.Category;
import mobi.velnorix.timestore.model.WatchFace;
import mobi.velnorix.timestore.model.watchfacestyles.Flatos;
import mobi.velnorix.timestore.model.watchfacestyles.TimeStore;
import mobi.velnorix.timestore.model.watchfacestyles.Tiner;
import mobi.velnorix.timestore.shared.common.WatchFaceType;
import mobi.velnorix.timestore.util.StyleProvider;
import mobi.velnorix.timestore.watchface.renderer.live.BeBlueRenderer;
import mobi.velnorix.timestore.watchface.renderer.live.BlueockRenderer;
import mobi.velnorix.timestore.watchface.renderer.live.GenuineRenderer;
import mobi.velnorix.timestore.watchface.renderer.live.LaurelRenderer;
import mobi.velnorix.timestore.watchface.renderer.live.SunshineRenderer;

/**
 * The store's catalogue: the categories and watch faces, seeded into the database on first use.
 */
public class WatchFaceRepository {

    /**
     * Seeds the catalogue when the database holds no watch face yet, so calling it again changes
     * nothing.
     */
    public static synchronized void init(Context context) {
        // Any saved face counts as a seeded catalogue; categories are not counted.
        if (WatchFace.count(WatchFace.class) > 0) {
            return;
        }
        // The All category is created, but no face here is assigned to it.
        Category.create("All", "Every watch face");
        Category classic = Category.create("Classic", "Dials with hands, as watches always had");
        Category flat = Category.create("Flat", "Plain shapes and flat colours");
        Category modern = Category.create("Modern", "New ways to tell the time");

        // TimeStore and Tiner are free at price "0" and keep only what face() and their first
        // style set; no art, hands or extras are added.
        WatchFace timeStore = face(context, TimeStore.name, WatchFace.TYPE.FREE, "0", WatchFaceType.ANALOG, classic,
                "The classic red dial of the store", R.drawable.timestore_banner);
        timeStore.save();

        WatchFace tiner = face(context, Tiner.name, WatchFace.TYPE.FREE, "0", WatchFaceType.TINERDARK, flat,
                "A flat dial with its date and battery", R.drawable.tiner_banner);
        tiner.save();

        WatchFace flatos = face(context, Flatos.name, WatchFace.TYPE.PAID, "0.99", WatchFaceType.FLATOS, modern,
                "Big hours, small minutes, ten colours", R.drawable.flatos_banner);
        // Flatos is marked not analog and gets only its own preview on top of its style.
        flatos.setIsAnalog(false);
        flatos.setPreviewCircle(R.drawable.flatos_preview);
        flatos.save();

        WatchFace sunshine = face(context, "Sunshine", WatchFace.TYPE.PAID, "0.99", WatchFaceType.SUNSHINE, modern,
                "A sun that follows the hours", R.drawable.sunshine_banner);
        sunshine.setIsAnalog(false);
        // One preview drawable fills all five art slots: screen and ambient, round and square.
        art(sunshine, R.drawable.sunshine_preview, R.drawable.sunshine_preview, R.drawable.sunshine_preview,
                R.drawable.sunshine_preview, R.drawable.sunshine_preview);
        // Sunshine gets a battery background but no hands, logo, date or battery hand.
        sunshine.setBackgroundBattery(R.drawable.date_battery_bg);
        // The renderer is stored by class name as a string, not as an instance.
        sunshine.setLivePreview(SunshineRenderer.class.getName());
        sunshine.save();

        WatchFace genuine = face(context, "Genuine", WatchFace.TYPE.PAID, "1.49", WatchFaceType.GENUINE, classic,
                "A dark dial with a small battery dial", R.drawable.genuine_banner);
        // Genuine, like Laurel, passes separate square and ambient dials and ambient variants of
        // both hands.
        art(genuine, R.drawable.genuine_preview, R.drawable.genuine_dark_background, R.drawable.genuine_dark_background_square,
                R.drawable.genuine_ambient_background, R.drawable.genuine_ambient_background_square);
        hands(genuine, R.drawable.genuine_dark_hour, R.drawable.genuine_ambient_hour, R.drawable.genuine_dark_minute,
                R.drawable.genuine_ambient_minute, R.drawable.genuine_second);
        extras(genuine, R.drawable.genuine_dark_logo, R.drawable.genuine_dark_smallbg, R.drawable.genuine_dark_battery,
                R.drawable.genuine_dark_battery_hand);
        genuine.setLivePreview(GenuineRenderer.class.getName());
        genuine.save();

        WatchFace laurel = face(context, "Laurel", WatchFace.TYPE.PAID, "1.49", WatchFaceType.LAUREL, classic,
                "A green dial with its accent colour", R.drawable.laurel_banner);
        art(laurel, R.drawable.laurel_preview, R.drawable.laurel_background, R.drawable.laurel_background_square,
                R.drawable.laurel_ambient_background, R.drawable.laurel_ambient_background_square);
        hands(laurel, R.drawable.laurel_hour, R.drawable.laurel_ambient_hour, R.drawable.laurel_minute,
                R.drawable.laurel_ambient_minute, R.drawable.laurel_second);
        extras(laurel, R.drawable.laurel_logo, R.drawable.laurel_date_bg, R.drawable.laurel_battery, R.drawable.laurel_battery_hand);
        laurel.setLivePreview(LaurelRenderer.class.getName());
        laurel.save();

        WatchFace blueock = face(context, "Blueock", WatchFace.TYPE.FREE, "0", WatchFaceType.BLUEOCK, flat,
                "A blue dial, free for everyone", R.drawable.blueock_banner);
        // Blueock, like BeBlue, reuses its screen dials as its ambient dials, round and square.
        art(blueock, R.drawable.blueock_preview, R.drawable.blueock_background, R.drawable.blueock_background_square,
                R.drawable.blueock_background, R.drawable.blueock_background_square);
        // The same hour drawable serves both screen and ambient, as does the minute.
        hands(blueock, R.drawable.blueock_hour, R.drawable.blueock_hour, R.drawable.blueock_minute,
                R.drawable.blueock_minute, R.drawable.blueock_second);
        // A batteryHand of 0 leaves it unset, and WatchFaceSettings.putImage sends no asset for a
        // 0 id.
        extras(blueock, R.drawable.blueock_logo, R.drawable.date_battery_bg, R.drawable.date_battery_bg, 0);
        blueock.setLivePreview(BlueockRenderer.class.getName());
        blueock.save();

        WatchFace beBlue = face(context, "BeBlue", WatchFace.TYPE.PAID, "0.99", WatchFaceType.BEBLUE, flat,
                "Blue, green or red, with its logo", R.drawable.beblue_banner);
        art(beBlue, R.drawable.beblue_preview, R.drawable.beblue_background, R.drawable.beblue_background_square,
                R.drawable.beblue_background, R.drawable.beblue_background_square);
        // BeBlue has an ambient minute hand of its own but shares its hour hand.
        hands(beBlue, R.drawable.beblue_hour, R.drawable.beblue_hour, R.drawable.beblue_minute,
                R.drawable.beblue_minute_ambient, R.drawable.beblue_second);
        // Only the logo is set; BeBlue skips extras(), so date and battery stay as face() left
        // them.
        beBlue.setBackgroundLogo(R.drawable.beblue_logo);
        beBlue.setLivePreview(BeBlueRenderer.class.getName());
        beBlue.save();
    }

    /**
     * A styled face in its first style: the style's first colour is its primary colour, and styles
     * that pick art by colour set its art.
     */
    private static WatchFace face(Context context, String name, WatchFace.TYPE type, String price,
            WatchFaceType watchFaceType, Category category, String description, int banner) {
        WatchFace face = new WatchFace();
        face.setName(name);
        face.setType(type.toString());
        face.setPrice(price);
        face.setWatchFaceType(watchFaceType.toString());
        face.setCategory(category);
        face.setDescription(description);
        face.setBanner(banner);
        face.setIsStyles(true);
        StyleProvider styleProvider = new StyleProvider(face, context);
        // Takes the first entry of the style's colour string array; for an entry of "#FF0000",
        // firstColor is 0xFFFF0000. An empty array, or an entry Color.parseColor cannot read,
        // throws here.
        int firstColor = Color.parseColor(context.getResources().getStringArray(styleProvider.getStyles())[0]);
        face.setPrimaryColor(firstColor);
        // The face returned by applyStyle is the one the caller goes on to change and save.
        return styleProvider.applyStyle(firstColor);
    }

    /**
     * The preview, and the round and square dials for the screen and for ambient mode.
     */
    private static void art(WatchFace face, int preview, int background, int backgroundSquare,
            int backgroundAmbient, int backgroundSquareAmbient) {
        face.setPreviewCircle(preview);
        face.setBackgroundCircle(background);
        face.setBackgroundSquare(backgroundSquare);
        face.setBackgroundCircleAmbient(backgroundAmbient);
        face.setBackgroundSquareAmbient(backgroundSquareAmbient);
    }

    private static void hands(WatchFace face, int hour, int hourAmbient, int minute, int minuteAmbient, int second) {
        face.setHour(hour);
        face.setHourAmbient(hourAmbient);
        face.setMinute(minute);
        face.setMinuteAmbient(minuteAmbient);
        face.setSecond(second);
    }

    private static void extras(WatchFace face, int logo, int date, int battery, int batteryHand) {
        face.setBackgroundLogo(logo);
        face.setBackgroundDate(date);
        face.setBackgroundBattery(battery);
        face.setBackgroundBatteryHand(batteryHand);
    }

    public static List<WatchFace> getWatchFaces() {
        return WatchFace.listAll(WatchFace.class);
    }

    /**
     * The face with this database id; an unknown or malformed id throws.
     */
    public static WatchFace getWatchFace(String id) {
        // Long.valueOf throws NumberFormatException for a non-numeric id before any query runs.
        WatchFace watchFace = WatchFace.findById(WatchFace.class, Long.valueOf(id));
        if (watchFace == null) {
            throw new IllegalArgumentException("No watch face with id " + id);
        }
        return watchFace;
    }
}
