package mobi.velnorix.timestore.purchase;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.billing.BillingHelper;
import mobi.velnorix.timestore.common.helpers.ToastHelper;

/**
 * Says so when billing is not there; the buy button then stays without a purchase to start.
 */
public class PurchaseSetupListener implements BillingHelper.OnSetupFinishedListener {
    private final PurchaseController controller;

    public PurchaseSetupListener(PurchaseController controller) {
        this.controller = controller;
    }

    @Override
    public void onSetupFinished(boolean billingAvailable) {
        if (!billingAvailable) {
            ToastHelper.show(controller.context.getString(R.string.billing_unavailable), controller.context);
        }
    }
}
