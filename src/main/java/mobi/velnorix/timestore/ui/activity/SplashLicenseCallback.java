/*
 * Receives the restored SKUs, stores each one as an inventory row, and then moves the splash
 * screen on to the main screen.
 */
package mobi.velnorix.timestore.ui.activity;

import com.orm.SugarRecord;

import java.util.List;

import mobi.velnorix.timestore.billing.LicenseCallback;
import mobi.velnorix.timestore.model.InventoryWatchFace;

/**
 * Keeps every owned SKU as owned, then opens the store.
 */
class SplashLicenseCallback implements LicenseCallback {
    private final SplashScreen activity;

    SplashLicenseCallback(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onRestored(List<String> ownedSkus) {
        for (String sku : ownedSkus) {
            // Counting first makes restores repeatable: a SKU that is already stored is skipped,
            // so each SKU keeps one row.
            if (SugarRecord.count(InventoryWatchFace.class, "sku = ?", new String[]{sku}) == 0) {
                new InventoryWatchFace(sku).save();
            }
        }
        // Reached even for an empty list.
        activity.startMainActivity();
    }
}
