/*
 * Exercises WatchFaceActivity: opening a face by id, locked and owned controls, switches reaching
 * the live preview, restyling through the style dialog, installing to a watch engine, saving,
 * billing with no service or an unpaid one, and the share intent. The @Before method seeds a
 * battery level and the repository for every test. face() looks faces up in that repository and is
 * also used by LivePreviewTest and StyleTest. Ownership and premium come from InventoryWatchFace
 * rows saved before the activity is opened, since the screen reads them when it is built.
 */
package mobi.velnorix.timestore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.UnpaidBillingService;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.common.helpers.Constants;
import mobi.velnorix.timestore.data.WatchFaceRepository;
import mobi.velnorix.timestore.model.InventoryWatchFace;
import mobi.velnorix.timestore.model.Premium;
import mobi.velnorix.timestore.model.TimeSave;
import mobi.velnorix.timestore.model.WatchFace;
import mobi.velnorix.timestore.shared.common.WatchFaceType;
import mobi.velnorix.timestore.shared.common.watchfaces.base.WatchFaceCore;
import mobi.velnorix.timestore.ui.LivePreviewTest;
import mobi.velnorix.timestore.ui.dialog.calendarstock.ColorSwatch;
import mobi.velnorix.timestore.wear.WatchCommon;
import mobi.velnorix.timestore.wear.WatchFaceServiceTest;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        // Sticky battery state of 80 out of 100, read by any core that draws during these tests.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        WatchFaceRepository.init(context);
    }

    /**
     * Returns the first face whose name matches exactly, and fails the test with the name when
     * none does.
     */
    public static WatchFace face(String name) {
        for (WatchFace face : WatchFaceRepository.getWatchFaces())
            if (face.getName().equals(name)) return face;
        throw new AssertionError(name);
    }

    /**
     * Launches with the id as a string extra, runs the activity to resume, then drains the looper
     * so posted setup work is done before it is returned.
     */
    static ActivityController<WatchFaceActivity> open(String id) {
        ActivityController<WatchFaceActivity> controller = Robolectric.buildActivity(WatchFaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchFaceActivity.class).putExtra(Constants.EXTRA_WATCH_FACE, id));
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String text(WatchFaceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFaceLockedUntilOwned() {
        WatchFace laurel = face("Laurel");
        WatchFaceActivity activity = open(laurel.getId().toString()).get();
        assertEquals("Laurel", text(activity, R.id.watchfaceName));
        // Laurel is not owned, so it shows its $1.49 price, a disabled logo switch labelled
        // Premium, and a visible premium section.
        assertEquals("$1.49", text(activity, R.id.watchfacePrice));
        assertEquals(laurel.getDescription(), text(activity, R.id.watchfaceDesc));
        assertEquals(laurel.getName(), activity.livePreview.getWatchFace().getName());
        assertEquals(R.drawable.laurel_banner, shadowOf(((ImageView) activity.findViewById(R.id.activity_watchface_cover))
                .getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.showdatawrapper).getVisibility());
        assertEquals("analog faces have no 24-hour option", View.GONE, activity.findViewById(R.id.time24wrapper).getVisibility());
        assertFalse(activity.findViewById(R.id.showlogo).isEnabled());
        assertEquals("Show logo (Premium)", text(activity, R.id.showlogo));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premiumSection).getVisibility());
        assertEquals("Watch face style (Premium)", text(activity, R.id.watchface_style_text));

        // After its SKU is saved, a newly opened activity shows the owned state: logo enabled,
        // premium section gone and PURCHASED as the price.
        new InventoryWatchFace(laurel.getSKU()).save();
        activity = open(laurel.getId().toString()).get();
        assertTrue(activity.findViewById(R.id.showlogo).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.premiumSection).getVisibility());
        assertEquals("PURCHASED", text(activity, R.id.watchfacePrice));
    }

    @Test
    public void unknownIdFinishesTheScreen() {
        // No face has id 999, and the activity finishes during create. Stop and destroy then close
        // the controller.
        ActivityController<WatchFaceActivity> controller = Robolectric.buildActivity(WatchFaceActivity.class,
                new Intent(context, WatchFaceActivity.class).putExtra(Constants.EXTRA_WATCH_FACE, "999")).create().start();
        assertTrue(controller.get().isFinishing());
        controller.stop().destroy();
    }

    @Test
    public void eachSwitchReachesTheLivePreview() {
        WatchFace sunshine = face("Sunshine");
        // The face is saved so that the one the activity loads by id carries the recording
        // renderer.
        sunshine.setLivePreview(LivePreviewTest.RecordingRenderer.class.getName());
        sunshine.save();
        WatchFaceActivity activity = open(sunshine.getId().toString()).get();
        // Sunshine shows the 24-hour option and hides the date option, the opposite of Laurel
        // above.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.time24wrapper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.showdatawrapper).getVisibility());
        int[] switches = {R.id.handsecond, R.id.showdata, R.id.showlogo, R.id.showbattery, R.id.time24};
        // All switches are turned on and then off, so each flag is checked in both directions.
        for (boolean on : new boolean[]{true, false}) {
            for (int id : switches) ((SwitchCompat) activity.findViewById(id)).setChecked(on);
            // Drawing makes RecordingRenderer keep the core with the current switch settings.
            activity.livePreview.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
            WatchFaceCore core = LivePreviewTest.RecordingRenderer.drawn;
            assertEquals(on, core.isSweepSecond());
            assertEquals(on, core.isDate());
            assertEquals(on, core.isLogo());
            assertEquals(on, core.isBattery());
            assertEquals(on, core.time24());
        }
    }

    @Test
    public void pickedStyleRestylesTheFaceAndItsPreview() {
        WatchFace tiner = face("Tiner");
        // Tiner is owned before the activity opens, so the style picker is tested on an owned
        // face.
        new InventoryWatchFace(tiner.getSKU()).save();
        WatchFaceActivity activity = open(tiner.getId().toString()).get();
        activity.findViewById(R.id.watchfacestyleWrapper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup palette = (ViewGroup) dialog.findViewById(android.R.id.custom).getRootView();
        ColorSwatch light = null;
        // Picks the first touchable swatch whose check mark is hidden, meaning a style other than
        // the current one. For Tiner that is #ECEFF1.
        for (View view : palette.getTouchables())
            if (view instanceof ColorSwatch && light == null && !((ViewGroup) view).getChildAt(1).isShown()) light = (ColorSwatch) view;
        light.performClick();

        // The pick closes the dialog, stores the colour, and switches the face to TINERLIGHT with
        // the light preview image.
        assertFalse(dialog.isShowing());
        assertEquals(Color.parseColor("#ECEFF1"), activity.selectedStyle);
        assertEquals(WatchFaceType.TINERLIGHT.toString(), activity.watchFace.getWatchFaceType());
        assertEquals(R.drawable.tiner_light_preview, activity.livePreview.getWatchFace().getPreviewCircle());
        Bitmap preview = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        activity.livePreview.layout(0, 0, 100, 100);
        activity.livePreview.draw(new Canvas(preview));
        // The preview is laid out before drawing, and its centre pixel then shows the light
        // colour.
        assertEquals(Color.parseColor("#ECEFF1"), preview.getPixel(50, 50));
    }

    @Test
    public void installSendsTheFaceAndItsOptionsToTheWatch() {
        // The watch engine is started before install so that it receives the sent face and
        // options.
        android.support.wearable.watchface.CanvasWatchFaceService.Engine watch = WatchFaceServiceTest.startEngine();
        WatchFaceActivity activity = open(face("Tiner").getId().toString()).get();
        ((SwitchCompat) activity.findViewById(R.id.handsecond)).setChecked(true);
        activity.installButton.performClick();
        WatchFaceServiceTest.frame();

        assertEquals(WatchFaceType.TINERDARK.toString(), WatchCommon.getWatchFaceType(context));
        assertTrue(WatchCommon.isSweep(context));
        assertTrue(WatchCommon.isLogoShow(context));
        assertFalse(WatchCommon.isDataShow(context));
        // The sampled watch pixel is Tiner's dark background colour.
        assertEquals(Color.parseColor("#263238"), watch.getSurfaceBitmap().getPixel(12, 160));
        assertEquals("Tiner was sent to your watch", ShadowToast.getTextOfLatestToast());

        // With premium in inventory, installing Flatos gives a watch pixel of #00897B, which
        // becomes #424242 once ambient mode is on.
        new InventoryWatchFace(Premium.SKU).save();
        open(face("Flatos").getId().toString()).get().installButton.performClick();
        WatchFaceServiceTest.frame();
        assertEquals("Flatos sends no second hand", Color.parseColor("#00897B"), watch.getSurfaceBitmap().getPixel(12, 160));
        watch.onAmbientModeChanged(true);
        WatchFaceServiceTest.frame();
        assertEquals(Color.parseColor("#424242"), watch.getSurfaceBitmap().getPixel(12, 160));
    }

    @Test
    public void saveKeepsTheFaceSaved() {
        WatchFace timeStore = face("Time Store");
        WatchFaceActivity activity = open(timeStore.getId().toString()).get();
        // Saving writes one TimeSave row keyed by the SKU and swaps the icon. A reopened activity
        // shows the saved icon again from that stored row.
        activity.saveButton.performClick();
        assertEquals(1, SugarRecord.count(TimeSave.class, "sku = ?", new String[]{timeStore.getSKU()}));
        assertEquals(R.drawable.ic_fab_saved, icon(activity.saveButton));
        assertEquals(R.drawable.ic_fab_saved, icon(open(timeStore.getId().toString()).get().saveButton));
    }

    /**
     * Reads the button's private mIcon field by reflection to get its icon resource id. Any
     * reflection failure fails the test.
     */
    private static int icon(FloatingActionButton button) {
        try {
            java.lang.reflect.Field icon = FloatingActionButton.class.getDeclaredField("mIcon");
            icon.setAccessible(true);
            return icon.getInt(button);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void buyingWithTheUnpaidStoreLeavesTheFaceNotOwned() {
        WatchFace laurel = face("Laurel");
        // With no billing service bound, both opening the screen and tapping install show the
        // unavailable toast.
        WatchFaceActivity unbilled = open(laurel.getId().toString()).get();
        assertEquals("Google Play billing is not available", ShadowToast.getTextOfLatestToast());
        unbilled.installButton.performClick();
        assertEquals("Google Play billing is not available", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), new UnpaidBillingService());
        // The toast is reset so the next check cannot match an older one.
        ShadowToast.reset();
        WatchFaceActivity activity = open(laurel.getId().toString()).get();
        // The face is not owned and billing is available, so the install button shows the buy
        // icon.
        assertEquals(R.drawable.ic_fab_buy, icon(activity.installButton));
        activity.installButton.performClick();
        assertEquals("Not bought", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.premiumSection).performClick();
        assertEquals("Not bought", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // A result for request code 10001, with purchase data naming Laurel's SKU, still ends as
        // Not bought and leaves no inventory row.
        activity.onActivityResult(10001, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + laurel.getSKU() + "\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmVk"));
        assertEquals("Not bought", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SugarRecord.count(InventoryWatchFace.class));
        assertFalse(laurel.isOwned(context));
    }

    @Test
    public void shareCarriesTheNameAndBanner() throws Exception {
        WatchFace beBlue = face("BeBlue");
        WatchFaceActivity activity = open(beBlue.getId().toString()).get();
        // Building the menu makes the share action set its intent.
        activity.onCreateOptionsMenu(new MenuBuilder(activity));
        // ActivityChooserModel is reached by reflection, and the model for "share_history.xml"
        // holds the intent the share action set.
        Class<?> model = Class.forName("android.support.v7.widget.ActivityChooserModel");
        Method get = model.getMethod("get", Context.class, String.class);
        Method getIntent = model.getMethod("getIntent");
        get.setAccessible(true);
        getIntent.setAccessible(true);
        Intent shared = (Intent) getIntent.invoke(get.invoke(null, activity, "share_history.xml"));
        // The shared text starts with the face name and " - ", and the stream URI ends with the
        // banner's resource id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("BeBlue - "));
        Uri banner = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(String.valueOf(R.drawable.beblue_banner), banner.getLastPathSegment());
    }
}
