/*
 * A click handler that starts a purchase through the face screen's purchase controller, which it
 * looks up on each click.
 */
package mobi.velnorix.timestore.ui.activity;

import android.view.View;

/**
 * Starts the purchase of the face.
 */
class BuyClickListener implements View.OnClickListener {
    private final WatchFaceActivity activity;

    BuyClickListener(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.purchaseController.purchase();
    }
}
