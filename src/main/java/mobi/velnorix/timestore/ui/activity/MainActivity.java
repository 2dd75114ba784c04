/*
 * Runs the app's main screen: a navigation drawer listing every stored Category beside a content
 * frame that holds either a home fragment or a banner slider of watch faces. onCreate sets up the
 * toolbar and drawer toggle and loads the categories. onStart initializes the watch face
 * repository and then feeds those categories to a newly built drawer adapter. Back presses use a
 * two-step exit tracked in backPressedOnce, which onStart clears. Analytics activity reporting and
 * app event logging are paired across start/stop and resume/pause.
 */
package mobi.velnorix.timestore.ui.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.orm.SugarRecord;

import java.util.List;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.common.helpers.ToastHelper;
import mobi.velnorix.timestore.core.App;
import mobi.velnorix.timestore.core.TrackerName;
import mobi.velnorix.timestore.data.WatchFaceRepository;
import mobi.velnorix.timestore.model.Category;
import mobi.velnorix.timestore.ui.main.drawer.NavDrawerAdapter;
import mobi.velnorix.timestore.ui.main.drawer.NavDrawerAdapterFactory;
import mobi.velnorix.timestore.ui.main.fragments.BannerSliderFragment;
import mobi.velnorix.timestore.ui.main.fragments.HomeFragment;
import mobi.velnorix.timestore.util.Utils;

public class MainActivity extends ActionBarActivity {
    /**
     * Every Category row, loaded once in onCreate and handed to the drawer adapter on each
     * onStart.
     */
    private List categories;
    private DrawerLayout drawerLayout;
    private ListView navDrawer;
    private Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Set by the first back press so the next one closes the activity; onStart clears it so a
     * return to this screen starts the count again.
     */
    boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setStatusBarBackgroundColor(Color.BLUE);

        navDrawer = (ListView) findViewById(R.id.navdrawer);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);

            toolbar.setNavigationIcon(R.drawable.ic_ab_drawer);

            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        categories = SugarRecord.listAll(Category.class);
        // Both accessibility descriptions reuse the app name. Registering the toggle as drawer
        // listener lets it follow the drawer as it slides.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        toolbar.setTitle(getApplicationContext().getString(R.string.app_name));

        drawerLayout.setDrawerListener(drawerToggle);

        // Utils.shouldShowHome picks the content: the home fragment, or a banner slider whose
        // context and watch face list are set directly on its fields before it is added.
        if (Utils.shouldShowHome(getApplicationContext())) {
            HomeFragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, homeFragment).commit();
        } else {
            BannerSliderFragment bannerSlider = new BannerSliderFragment();
            bannerSlider.context = getApplicationContext();
            bannerSlider.watchFaces = WatchFaceRepository.getWatchFaces();

            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, bannerSlider).commit();

            new com.e.a.g(this);
            com.e.a.g.a();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        WatchFaceRepository.init(getApplicationContext());

        // A new adapter is built on each start. It serves as both list adapter and item click
        // listener, and gets the fragment manager so a selection can change the content frame.
        NavDrawerAdapter adapter = NavDrawerAdapterFactory.create(getApplicationContext(), categories, drawerLayout, toolbar, navDrawer);
        adapter.fragmentManager = getSupportFragmentManager();

        navDrawer.setAdapter(adapter);
        navDrawer.setOnItemClickListener(adapter);
        navDrawer.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        Tracker tracker = ((App) getApplication()).getTracker(TrackerName.APP_TRACKER);
        // "&cd" is the screen name field, so the screen view sent next is recorded as Main
        // Activity.
        tracker.set("&cd", "Main Activity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        backPressedOnce = false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after state restore so the drawer icon matches whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {

        // A second back press within the delay closes the activity
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        else
            backPressedOnce = true;

        ToastHelper.show(getString(R.string.back_again), getApplicationContext());

        // The first press only shows the hint and schedules ExitRunnable to run 2000 ms later on
        // the main thread.
        new Handler().postDelayed(new ExitRunnable(this), 2000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }
}
