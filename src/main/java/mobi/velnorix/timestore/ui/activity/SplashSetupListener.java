package mobi.velnorix.timestore.ui.activity;

import mobi.velnorix.timestore.billing.BillingHelper;

/**
 * With billing there, the owned purchases are restored before the store opens; without it the
 * store opens at once.
 */
class SplashSetupListener implements BillingHelper.OnSetupFinishedListener {
    private final SplashScreen activity;

    SplashSetupListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(boolean billingAvailable) {
        if (billingAvailable) {
            activity.licenseChecker.restorePurchases(activity.licenseCallback);
        } else {
            activity.startMainActivity();
        }
    }
}
