package mobi.velnorix.timestore.purchase;

import android.view.View;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.common.helpers.ToastHelper;

/**
 * The buy button: the purchase starts once billing is set up; until then it says billing is not
 * there.
 */
public class PurchaseButtonListener implements View.OnClickListener {
    private final PurchaseController controller;

    public PurchaseButtonListener(PurchaseController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (controller.billingHelper.setupDone) {
            controller.buyClickListener.onClick(view);
        } else {
            ToastHelper.show(controller.context.getString(R.string.billing_unavailable), controller.context);
        }
    }
}
