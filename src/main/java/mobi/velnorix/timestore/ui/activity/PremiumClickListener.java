package mobi.velnorix.timestore.ui.activity;

import android.view.View;

import mobi.velnorix.timestore.purchase.PurchaseButtonListener;

/**
 * The locked options of a face not owned lead to its purchase, as the buy button does.
 */
class PremiumClickListener implements View.OnClickListener {
    private final WatchFaceActivity activity;

    PremiumClickListener(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new PurchaseButtonListener(activity.purchaseController).onClick(view);
    }
}
