/*
 * Shows a fullscreen splash and then moves on to MainActivity, in some cases after starting
 * billing setup. onStart initializes the watch face repository and checks for a connected network.
 * With a connection, a BillingHelper built from the encoded public key begins setup with a
 * SplashSetupListener; without one, startMainActivity runs at once. startMainActivity is public:
 * it sends the splash screen view, opens MainActivity and finishes this activity.
 */
package mobi.velnorix.timestore.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.billing.BillingHelper;
import mobi.velnorix.timestore.billing.LicenseCallback;
import mobi.velnorix.timestore.core.App;
import mobi.velnorix.timestore.core.TrackerName;
import mobi.velnorix.timestore.data.WatchFaceRepository;

public class SplashScreen extends Activity {

    BillingHelper licenseChecker;
    LicenseCallback licenseCallback = new SplashLicenseCallback(this);

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_splash_screen);

        // Hides the status and navigation bars; the window and decor view are null-checked before
        // use.
        Window window = getWindow();
        if(window != null){
            View decorView = window.getDecorView();
            if(decorView != null)
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalytics.getInstance(this).reportActivityStart(this);

        WatchFaceRepository.init(getApplicationContext());

        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Despite the name, this is true for any connected active network, not only Wi-Fi; a null
        // result means there is no active network.
        boolean isWifiConn = networkInfo != null && networkInfo.isConnected();

        // Billing setup only runs with a network connection
        if (isWifiConn) {
            licenseChecker = new BillingHelper(getApplicationContext(), getString(R.string.encodedPublicKey));
            licenseChecker.startSetup(new SplashSetupListener(this));
        } else {
            startMainActivity();
        }
    }

    public final void startMainActivity() {
        // The screen view is sent only when leaving the splash, named "Splash Screen" through the
        // "&cd" field.
        Tracker tracker = ((App) getApplication()).getTracker(TrackerName.APP_TRACKER);
        tracker.set("&cd", "Splash Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        startActivity(new Intent(getBaseContext(), MainActivity.class));
        // Finishing keeps the splash off the back stack, so back from MainActivity does not return
        // here.
        finish();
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
