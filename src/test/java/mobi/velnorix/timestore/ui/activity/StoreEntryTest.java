/*
 * Drives the store's entry flow. SplashScreen seeds the catalogue, sets up billing when a service
 * is bound, restores owned SKUs, then starts MainActivity and finishes. MainActivity first shows a
 * banner pager, and on later runs a home list, a category drawer that filters the list, and a
 * two-press back exit. Each test calls splash() first because MainActivity reads the faces it
 * seeds. The main looper is drained after setup so that posted work runs before the assertions.
 */
package mobi.velnorix.timestore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.vending.billing.UnpaidBillingService;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.common.helpers.Constants;
import mobi.velnorix.timestore.model.InventoryWatchFace;
import mobi.velnorix.timestore.model.WatchFace;

@RunWith(RobolectricTestRunner.class)
public class StoreEntryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs every task queued on the main looper, so work posted during setup finishes before
     * anything is checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays a connected network and Google Play's billing as the unpaid stand-in of stubs/. */
    public static void connectToUnpaidBilling() {
        // Reports a connected Wi-Fi network and binds the billing intent to UnpaidBillingService,
        // so billing setup goes through without any purchase succeeding.
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), new UnpaidBillingService());
    }

    private SplashScreen splash() {
        // setup runs create, start and resume, and idle then lets the seeding and the start of the
        // next activity complete.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        return splash;
    }

    private void assertOpensMain(SplashScreen splash) {
        // getNextStartedActivity consumes the intent it returns, so each call looks at the next
        // started activity.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashSeedsTheCatalogueAndOpensTheStoreWithOrWithoutBilling() {
        assertOpensMain(splash());
        assertEquals(8, SugarRecord.count(WatchFace.class));

        connectToUnpaidBilling();
        SplashScreen billed = splash();
        // setupDone shows the license checker finished setup through the bound service. With
        // nothing owned, no inventory rows are written.
        assertTrue(billed.licenseChecker.setupDone);
        assertOpensMain(billed);
        assertEquals(0, SugarRecord.count(InventoryWatchFace.class));

        // The activity is only created, so the restore callback can be called directly without the
        // rest of the lifecycle.
        SplashScreen restoring = Robolectric.buildActivity(SplashScreen.class).create().get();
        // The same SKU is restored twice and still leaves one row, so a repeated restore adds no
        // duplicate.
        restoring.licenseCallback.onRestored(List.of("laurel_1.49"));
        restoring.licenseCallback.onRestored(List.of("laurel_1.49"));
        assertEquals("each owned SKU kept once", 1, SugarRecord.count(InventoryWatchFace.class));
        assertOpensMain(restoring);
    }

    @Test
    public void browsesFromTheWalkthroughToTheDrawersCategoriesAndOpensAFace() {
        splash();
        // The first MainActivity shows the banner pager with eight pages, and the next one shows
        // the home list instead.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewPager slider = (ViewPager) first.findViewById(R.id.content_frame).findViewById(R.id.banner_pager);
        assertEquals(8, slider.getAdapter().getCount());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView faces = (ListView) main.findViewById(R.id.watchface_list);
        assertNotNull("later runs show the home list", faces);
        assertEquals(8, faces.getAdapter().getCount());

        ListView drawer = (ListView) main.findViewById(R.id.navdrawer);
        // The drawer has four rows.
        assertEquals(4, drawer.getAdapter().getCount());
        TextView flatRow = null;
        int flat = -1;
        // Flat's row is found by its displayed name, and its count is read from a freshly built
        // row view.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            TextView name = (TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.category_name);
            if (name.getText().toString().equals("Flat")) {
                flat = i;
                flatRow = (TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.category_count);
            }
        }
        assertEquals("3", flatRow.getText().toString());
        // Clicking Flat retitles the toolbar and narrows the list to Flat's three faces.
        drawer.performItemClick(drawer, flat, flat);
        idle();
        assertEquals("Flat", ((android.support.v7.widget.Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        faces = (ListView) main.findViewById(R.id.watchface_list);
        assertEquals(3, faces.getAdapter().getCount());
        ((RadioGroup) main.findViewById(R.id.subcategories)).check(3);
        assertEquals(1, faces.getAdapter().getCount());
        WatchFace paid = (WatchFace) faces.getAdapter().getItem(0);
        assertEquals("BeBlue", paid.getName());
        android.view.View row = faces.getAdapter().getView(0, null, faces);
        assertEquals("$0.99", ((TextView) row.findViewById(R.id.watchface_price)).getText().toString());

        // Clicking the row opens WatchFaceActivity with the face id passed as a string extra.
        faces.performItemClick(row, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WatchFaceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(paid.getId().toString(), opened.getStringExtra(Constants.EXTRA_WATCH_FACE));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        splash();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The first press only shows the toast, and a second press within the window finishes the
        // activity.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // Moving the looper clock 2001 ms ahead puts the second press just past the two-second
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        main.onBackPressed();
        assertFalse("a press after two seconds is a first press again", main.isFinishing());
    }
}
