/*
 * Shows one watch face's details and options, fetched from WatchFaceRepository by the id in the
 * launching intent's EXTRA_WATCH_FACE extra. onCreate only finds views and sets typefaces; on
 * Lollipop and later it also starts the container, preview and buttons collapsed. onStart loads
 * the watch face and fills everything in, unlocking logo, data, battery and style options only for
 * owned faces. The switches are then handed to a WatchFaceSettings, which a PurchaseController
 * uses to set up either billing with a buy button or the install buttons. Listener classes receive
 * this activity and read its package-visible fields.
 */
package mobi.velnorix.timestore.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.billing.BillingHelper;
import mobi.velnorix.timestore.common.helpers.Constants;
import mobi.velnorix.timestore.core.App;
import mobi.velnorix.timestore.core.TrackerName;
import mobi.velnorix.timestore.data.WatchFaceRepository;
import mobi.velnorix.timestore.model.WatchFace;
import mobi.velnorix.timestore.purchase.PurchaseButtonListener;
import mobi.velnorix.timestore.purchase.PurchaseController;
import mobi.velnorix.timestore.purchase.PurchaseSetupListener;
import mobi.velnorix.timestore.settings.WatchFaceSettings;
import mobi.velnorix.timestore.shared.common.WatchFaceType;
import mobi.velnorix.timestore.ui.ViewAnimations;
import mobi.velnorix.timestore.ui.anim.SimpleAnimatorListener;
import mobi.velnorix.timestore.ui.dialog.StylePickerDialog;
import mobi.velnorix.timestore.ui.livepreview.LivePreview;
import mobi.velnorix.timestore.util.StyleProvider;
import mobi.velnorix.timestore.util.Utils;

public class WatchFaceActivity extends ActionBarActivity {
    /**
     * Package-visible so listener classes built with this activity can reach them; on Lollipop and
     * later both start collapsed in onCreate.
     */
    LinearLayout previewLayout, containerLayout;
    private LinearLayout dataWrapper, secondsWrapper;
    private LinearLayout time24Wrapper;

    LivePreview livePreview;
    /**
     * Set in onStart from the repository and replaced by a styled copy when a chosen style is
     * applied. The settings and purchase controllers are built from whichever value holds at that
     * point.
     */
    WatchFace watchFace;
    public Tracker tracker;

    private TextView nameText, priceText, descText;
    private ImageView coverImage;

    private WatchFaceSettings settingsController;
    PurchaseController purchaseController;

    private Typeface priceTypeface, textTypeface;

    FloatingActionButton saveButton, installButton;
    private ShareActionProvider shareProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_face_activity);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // From KitKat on, the action bar gets an up arrow and no title; older versions keep
            // the title and only get the primary colour as background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            } else {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            }
        }

        priceTypeface = Utils.getPriceTypeface(getApplicationContext());
        textTypeface = Utils.getTextTypeface(getApplicationContext());

        secondsWrapper = (LinearLayout) findViewById(R.id.scondsweepwrapper);
        dataWrapper = (LinearLayout) findViewById(R.id.showdatawrapper);

        coverImage = (ImageView) findViewById(R.id.activity_watchface_cover);

        previewLayout = (LinearLayout) findViewById(R.id.watchface_preview);
        livePreview = (LivePreview) findViewById(R.id.watchface_preview_controller);
        nameText = (TextView) findViewById(R.id.watchfaceName);
        nameText.setTypeface(textTypeface);
        descText = (TextView) findViewById(R.id.watchfaceDesc);
        descText.setTypeface(textTypeface);
        priceText = (TextView) findViewById(R.id.watchfacePrice);
        priceText.setTypeface(priceTypeface);
        containerLayout = (LinearLayout) findViewById(R.id.activity_watchface_container);

        installButton = (FloatingActionButton) findViewById(R.id.installButton);
        saveButton = (FloatingActionButton) findViewById(R.id.saveWatchFce);

        // On Lollipop and later the container starts scaled to zero height with its pivot at the
        // top edge, and the buttons and preview start collapsed. onStart attaches a
        // TransitionListener to the shared element enter transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            containerLayout.setScaleY(0);
            containerLayout.setPivotY(0);

            ViewAnimations.collapse(installButton);
            ViewAnimations.collapse(saveButton);
            ViewAnimations.collapse(previewLayout);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Any exception from the lookup ends the activity; the return keeps the rest of
            // onStart from running without a watch face.
            watchFace = WatchFaceRepository.getWatchFace(getIntent().getStringExtra(Constants.EXTRA_WATCH_FACE));
        } catch (Exception ex) {
            ex.printStackTrace();
            com.b.a.h.a(ex);
            finish();
            return;
        }

        tracker = ((App) getApplication()).getTracker(TrackerName.APP_TRACKER);
        // The screen name is the watch face name, so each face is reported as its own screen.
        tracker.set("&cd", watchFace.getName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        coverImage.setImageResource(watchFace.getBanner());
        livePreview.setWatchFace(watchFace);
        nameText.setText(watchFace.getName());
        priceText.setText(watchFace.getFormattedPrice(getApplicationContext()));

        // A null or empty description hides the text view rather than showing a blank line.
        if(watchFace.getDescription() != null && !watchFace.getDescription().equals("")){
            descText.setText(watchFace.getDescription());
        } else {
            descText.setVisibility(View.GONE);
        }

        SwitchCompat handSecondSwitch = (SwitchCompat) findViewById(R.id.handsecond);
        // Each listener gets this activity. Because they are attached before the checks below, any
        // later setChecked call that changes a switch also notifies its listener.
        handSecondSwitch.setOnCheckedChangeListener(new HandSecondListener(this));

        SwitchCompat showDataSwitch = (SwitchCompat) findViewById(R.id.showdata);
        showDataSwitch.setOnCheckedChangeListener(new ShowDataListener(this));

        SwitchCompat showLogoSwitch = (SwitchCompat) findViewById(R.id.showlogo);
        showLogoSwitch.setOnCheckedChangeListener(new ShowLogoListener(this));

        SwitchCompat showBatterySwitch = (SwitchCompat) findViewById(R.id.showbattery);
        showBatterySwitch.setOnCheckedChangeListener(new ShowBatteryListener(this));

        LinearLayout showLogoWrapper = (LinearLayout) findViewById(R.id.showlogowrapper);
        LinearLayout showBatteryWrapper = (LinearLayout) findViewById(R.id.showbatterywrapper);

        // The 24-hour row is made visible only for non-analog faces. For analog faces it keeps the
        // layout's visibility and time24Wrapper stays null.
        if (!watchFace.isAnalog()) {
            time24Wrapper = (LinearLayout) findViewById(R.id.time24wrapper);
            time24Wrapper.setVisibility(View.VISIBLE);
        }

        if (watchFace.isData()) {
            dataWrapper.setVisibility(View.VISIBLE);
        } else {
            dataWrapper.setVisibility(View.GONE);
        }

        // A face with a logo starts with the logo switch on; otherwise the whole logo row is
        // hidden.
        if (!watchFace.isLogo()) {
            showLogoWrapper.setVisibility(View.GONE);
        } else {
            showLogoSwitch.setChecked(true);
        }

        if(watchFace.isTimeSaved()){
            saveButton.setIcon(R.drawable.ic_fab_saved);
        }

        if (watchFace.isBattery()) {
            showBatteryWrapper.setVisibility(View.VISIBLE);
        } else {
            showBatteryWrapper.setVisibility(View.GONE);
        }

        LinearLayout premiumSection = (LinearLayout) findViewById(R.id.premiumSection);
        ImageView showDateImage = (ImageView) findViewById(R.id.show_date_img);
        ImageView showLogoImage = (ImageView) findViewById(R.id.show_logo_img);
        ImageView showBatteryImage = (ImageView) findViewById(R.id.show_battery_img);

        // Faces without a second hand hide the seconds option.
        if (!watchFace.isSecond()) {
            secondsWrapper.setVisibility(View.GONE);
        }

        // Premium options are configured only when the face has at least one of data, logo or
        // battery. Owned faces get enabled switches with dark labels, data and battery switched
        // on, the premium section hidden with no click handler, and the normal icons. Other faces
        // get disabled switches labelled with the prime suffix, the premium section shown and
        // wired to premiumClickListener, and the off icons.
        if (watchFace.isData() || watchFace.isLogo() || watchFace.isBattery()) {
            if (watchFace.isOwned(getApplicationContext())) {
                showLogoSwitch.setEnabled(true);
                showLogoSwitch.setText(getText(R.string.configuration_show_logo));
                showLogoSwitch.setTextColor(getResources().getColor(R.color.optionDark));

                showDataSwitch.setEnabled(true);
                showDataSwitch.setText(getText(R.string.configuration_show_data));
                showDataSwitch.setChecked(true);
                showDataSwitch.setTextColor(getResources().getColor(R.color.optionDark));

                showBatterySwitch.setEnabled(true);
                showBatterySwitch.setChecked(true);
                showBatterySwitch.setText(getText(R.string.configuration_show_battery));
                showBatterySwitch.setTextColor(getResources().getColor(R.color.optionDark));

                premiumSection.setOnClickListener(null);
                premiumSection.setVisibility(View.GONE);

                showDateImage.setImageResource(R.drawable.show_date);
                showLogoImage.setImageResource(R.drawable.show_logo);
                showBatteryImage.setImageResource(R.drawable.show_battery);
            } else {
                showLogoSwitch.setEnabled(false);
                showLogoSwitch.setText(getText(R.string.configuration_show_logo) + " " + getText(R.string.prime));
                showLogoSwitch.setTextColor(getResources().getColor(R.color.headerDark));

                showDataSwitch.setEnabled(false);
                showDataSwitch.setText(getText(R.string.configuration_show_data) + " " + getText(R.string.prime));
                showDataSwitch.setTextColor(getResources().getColor(R.color.headerDark));

                showBatterySwitch.setEnabled(false);
                showBatterySwitch.setText(getText(R.string.configuration_show_battery) + " " + getText(R.string.prime));
                showBatterySwitch.setTextColor(getResources().getColor(R.color.headerDark));

                premiumSection.setOnClickListener(premiumClickListener);
                premiumSection.setVisibility(View.VISIBLE);

                showDateImage.setImageResource(R.drawable.show_date_off);
                showLogoImage.setImageResource(R.drawable.show_logo_off);
                showBatteryImage.setImageResource(R.drawable.show_battery_off);
            }

            // Paid faces start with battery and data on whether or not they are owned; the type is
            // compared as the enum's string form.
            if (watchFace.getType().equals(WatchFace.TYPE.PAID.toString())) {
                showBatterySwitch.setChecked(true);
                showDataSwitch.setChecked(true);
            }
        }

        // Style colours come from StyleProvider through StylePickerDialog.getColors. A
        // selectedStyle of 0 means none chosen: the first colour is taken and the face stays as
        // loaded. A nonzero value is applied with applyStyle, which replaces watchFace. Example:
        // with colours {c1, c2}, the first start tints the icon c1; if selectedStyle later holds
        // c2, the next start applies c2.
        if (watchFace.isStyles()) {
            StyleProvider styleProvider = new StyleProvider(watchFace, getApplicationContext());
            int[] styles = StylePickerDialog.getColors(this, styleProvider.getStyles());

            LinearLayout styleWrapper = (LinearLayout) findViewById(R.id.watchfacestyleWrapper);
            styleWrapper.setVisibility(View.VISIBLE);

            ImageView styleImage = (ImageView) findViewById(R.id.watchface_style);
            TextView styleText = (TextView) findViewById(R.id.watchface_style_text);

            if (watchFace.isOwned(getApplicationContext())) {
                if (selectedStyle == 0) {
                    selectedStyle = styles[0];
                } else {
                    watchFace = styleProvider.applyStyle(selectedStyle);
                }

                styleImage.setColorFilter(selectedStyle);

                styleText.setText(getResources().getString(R.string.configuration_watchface_style));
                styleText.setTextColor(getResources().getColor(R.color.optionDark));

                styleWrapper.setOnClickListener(new StyleClickListener(this, styleProvider));
            } else {
                styleText.setText(getResources().getString(R.string.configuration_watchface_style) + " " + getText(R.string.prime));
                styleText.setTextColor(getResources().getColor(R.color.headerDark));

                // Unowned faces see the style row with the prime suffix, and tapping it goes to
                // premiumClickListener instead of StyleClickListener.
                styleWrapper.setOnClickListener(premiumClickListener);
            }
        }

        // Built after any style is applied, so the settings see the styled face; the switches are
        // given to it as fields.
        settingsController = new WatchFaceSettings(watchFace, (App) getApplication(), getApplicationContext());
        settingsController.handSecondSwitch = handSecondSwitch;
        settingsController.showDataSwitch = showDataSwitch;
        settingsController.showLogoSwitch = showLogoSwitch;
        settingsController.showBatterySwitch = showBatterySwitch;

        // The 24-hour switch is found and wired even when its row stays hidden.
        SwitchCompat time24Switch = (SwitchCompat) findViewById(R.id.time24);
        time24Switch.setOnCheckedChangeListener(new Time24Listener(this));
        settingsController.time24Switch = time24Switch;

        // buyClickListener is already set because field initializers run when the activity is
        // constructed, before onCreate.
        purchaseController = new PurchaseController(this, settingsController, buyClickListener, installButton, saveButton);
        // Watch faces that can be bought get the buy button once billing is set up
        if (purchaseController.settings.watchFace.isBuyabale(purchaseController.context)) {
            purchaseController.billingHelper.startSetup(new PurchaseSetupListener(purchaseController));
            // INVISIBLE hides the save button but keeps its space in the layout, while the install
            // button turns into the buy button.
            purchaseController.saveButton.setVisibility(View.INVISIBLE);
            purchaseController.installButton.setIcon(R.drawable.ic_fab_buy);
            purchaseController.installButton.setOnClickListener(new PurchaseButtonListener(purchaseController));
        } else {
            purchaseController.setupInstallButtons();
        }

        // Sunshine faces start with the battery switch on, after the paid and ownership rules
        // above have run.
        if (watchFace.getWatchFaceType().equals(WatchFaceType.SUNSHINE.toString())) {
            showBatterySwitch.setChecked(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getSharedElementEnterTransition().addListener(new TransitionListener(this));
        }
    }

    /**
     * Created with the activity, which is constructed on the main thread, so it posts to the main
     * looper.
     */
    public final Handler handler = new Handler();
    public final Runnable postRunnable = new PostRunnable(this);

    private SimpleAnimatorListener animationListener = new AnimationListener(this);
    private View.OnClickListener buyClickListener = new BuyClickListener(this);

    @Override
    public void onBackPressed() {
        // On Lollipop and later, back scales both buttons to zero with animationListener on each.
        // This branch does not call super.onBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewPropertyAnimator installAnimation = ViewAnimations.animateScale(installButton, 0);
            ViewPropertyAnimator saveAnimator = ViewAnimations.animateScale(saveButton, 0);
            installAnimation.setListener(animationListener).start();
            saveAnimator.setListener(animationListener).start();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Release the billing service connection
        if (purchaseController != null && purchaseController.billingHelper != null) {
            BillingHelper billingHelper = purchaseController.billingHelper;
            billingHelper.setupDone = false;
            if (billingHelper.serviceConnection != null && billingHelper.context != null) {
                billingHelper.context.unbindService(billingHelper.serviceConnection);
            }
            billingHelper.disposed = true;
            billingHelper.context = null;
            billingHelper.serviceConnection = null;
            billingHelper.service = null;
            billingHelper.purchaseListener = null;
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing results go to the helper first; super only sees results the helper reports as
        // not handled.
        if (purchaseController.billingHelper != null)
            if (!purchaseController.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem shareItem = menu.findItem(R.id.share);
        // Fetch reference to the share action provider
        shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
        // The share intent sends the banner image as a stream, with the face name in the text;
        // watchFace must already be loaded when the menu is created.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_title));
        intent.putExtra(Intent.EXTRA_TEXT, watchFace.getName() + " - " + getString(R.string.share_body));
        intent.putExtra(Intent.EXTRA_STREAM, Utils.getImageUri(watchFace.getBanner(), getApplicationContext()));
        // Attach an intent to this ShareActionProvider.
        shareProvider.setShareIntent(intent);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Used by the premium section and by the locked style row; like the other listener fields, it
     * is set at construction.
     */
    protected View.OnClickListener premiumClickListener = new PremiumClickListener(this);

    /**
     * Colour of the chosen style, 0 while none is chosen. As a field it survives stop and start,
     * which the style code in onStart relies on.
     */
    int selectedStyle = 0;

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
