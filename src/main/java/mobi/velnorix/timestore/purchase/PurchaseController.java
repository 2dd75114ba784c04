/*
 * Ties a face screen's buttons to BillingHelper and WatchFaceSettings. The controller builds its
 * own BillingHelper from the application context and the app's encoded key string. purchase()
 * starts the flow with this controller as the listener, and onPurchaseFinished stores the bought
 * SKU and turns the screen's buttons into install and save. The buy listener comes from the screen
 * and is called by PurchaseButtonListener once billing is set up.
 */
package mobi.velnorix.timestore.purchase;

import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionButton;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.billing.BillingHelper;
import mobi.velnorix.timestore.common.helpers.ToastHelper;
import mobi.velnorix.timestore.model.InventoryWatchFace;
import mobi.velnorix.timestore.model.TimeSave;
import mobi.velnorix.timestore.settings.WatchFaceSettings;
import mobi.velnorix.timestore.ui.activity.WatchFaceActivity;

/**
 * The buy, install and save buttons of a face's screen, and the purchase of the face.
 */
public class PurchaseController implements BillingHelper.OnPurchaseFinishedListener {
    /**
     * The request code that BillingHelper records in launchPurchaseFlow and compares in
     * handleActivityResult, so results with any other code are not taken as this purchase.
     */
    static final int PURCHASE_REQUEST = 10001;

    public WatchFaceActivity context;
    public WatchFaceSettings settings;
    public BillingHelper billingHelper;
    public FloatingActionButton installButton, saveButton;
    final View.OnClickListener buyClickListener;

    public PurchaseController(WatchFaceActivity context, WatchFaceSettings settings, View.OnClickListener buy,
            FloatingActionButton install, FloatingActionButton save) {
        this.context = context;
        this.settings = settings;
        this.buyClickListener = buy;
        this.installButton = install;
        this.saveButton = save;
        // Built from the application context, with the key string from resources that
        // BillingHelper checks purchase signatures against.
        billingHelper = new BillingHelper(context.getApplicationContext(), context.getString(R.string.encodedPublicKey));
    }

    /**
     * Install sends the face to the watch; save keeps it among the saved faces.
     */
    public void setupInstallButtons() {
        // The buy button becomes the install button: its icon and click listener are replaced.
        installButton.setIcon(R.drawable.ic_fab_install);
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settings.install();
            }
        });
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check keeps repeated taps from adding more rows; the saved icon is set
                // either way.
                if (!settings.watchFace.isTimeSaved()) {
                    new TimeSave(settings.watchFace.getSKU()).save();
                }
                saveButton.setIcon(R.drawable.ic_fab_saved);
            }
        });
    }

    /**
     * Asks Google Play to buy the face.
     */
    public void purchase() {
        billingHelper.launchPurchaseFlow(context, settings.watchFace.getSKU(), PURCHASE_REQUEST, this);
    }

    /**
     * A verified purchase is kept as owned and the face can be installed at once.
     */
    @Override
    public void onPurchaseFinished(boolean purchased, String sku) {
        if (purchased) {
            new InventoryWatchFace(sku).save();
            setupInstallButtons();
            ToastHelper.show(context.getString(R.string.purchase_done), context);
        } else {
            ToastHelper.show(context.getString(R.string.purchase_not_done), context);
        }
    }
}
