/*
 * Binds Google Play's in-app billing service and calls it through its AIDL interface at API
 * version 3. startSetup has to run first, since it fills service and setupDone when the connection
 * arrives, and restorePurchases and launchPurchaseFlow both call through that service.
 * launchPurchaseFlow leaves its request code, SKU and listener in fields that handleActivityResult
 * later matches against the activity's result. Owned and new purchases both pass through verify
 * and productId, so a SKU comes only from data whose signature checks out.
 */
package mobi.velnorix.timestore.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app billing through Google Play's billing service (API 3): setup, the owned purchases and the
 * purchase flow. Every purchase is verified with the app's public key; with no key nothing
 * verifies.
 */
public class BillingHelper {
    private static final String TAG = BillingHelper.class.getName();
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * Google Play's billing response code for success, not Activity.RESULT_OK, which is -1 and
     * which handleActivityResult also checks.
     */
    private static final int RESULT_OK = 0;
    private static final String RESPONSE_CODE = "RESPONSE_CODE";

    public boolean setupDone;
    /**
     * Read only when the service connects: once true, a late connection neither stores the service
     * nor calls the setup listener.
     */
    public boolean disposed;
    public Context context;
    public ServiceConnection serviceConnection;
    public IInAppBillingService service;
    public OnPurchaseFinishedListener purchaseListener;

    private final String publicKey;
    /**
     * -1 until a purchase starts, so handleActivityResult claims no result before then.
     */
    private int purchaseRequestCode = -1;
    private String purchaseSku;

    public interface OnSetupFinishedListener {
        void onSetupFinished(boolean billingAvailable);
    }

    public interface OnPurchaseFinishedListener {
        /**
         * @param sku the SKU bought, or the one asked for when nothing was bought
         */
        void onPurchaseFinished(boolean purchased, String sku);
    }

    public BillingHelper(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    /**
     * Binds Google Play's billing service and reports whether it supports in-app billing.
     */
    public void startSetup(final OnSetupFinishedListener listener) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (disposed) {
                    return;
                }
                service = IInAppBillingService.Stub.asInterface(binder);
                try {
                    // Billing counts as set up only when the binder gave a service and it answers
                    // 0 for in-app items at API 3; a remote failure counts as not set up.
                    setupDone = service != null && service.isBillingSupported(API_VERSION,
                            context.getPackageName(), ITEM_TYPE_INAPP) == RESULT_OK;
                } catch (RemoteException e) {
                    setupDone = false;
                }
                listener.onSetupFinished(setupDone);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        // bindService returns false when no service answers the intent; then onServiceConnected
        // never runs, so the listener is told here, before startSetup returns.
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            listener.onSetupFinished(false);
        }
    }

    /**
     * Hands the callback the SKUs the user owns whose purchases verify.
     */
    public void restorePurchases(LicenseCallback callback) {
        List<String> owned = new ArrayList<>();
        try {
            Bundle purchases = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, null);
            if (purchases.getInt(RESPONSE_CODE) == RESULT_OK) {
                List<String> data = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                List<String> signatures = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // The two lists are parallel: the signature at index i belongs to the purchase
                // data at index i.
                for (int i = 0; i < data.size(); i++) {
                    if (verify(data.get(i), signatures.get(i))) {
                        owned.add(productId(data.get(i)));
                    }
                }
            }
        } catch (RemoteException e) {
            Log.e(TAG, "Owned purchases not read", e);
        }
        // Reached on every path this method catches: a non-OK response or a RemoteException leaves
        // the list empty.
        callback.onRestored(owned);
    }

    /**
     * Asks Google Play to buy the SKU; its answer comes back through handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener) {
        // Stored before the request so handleActivityResult can match the later result and name
        // the SKU even when nothing was bought.
        purchaseListener = listener;
        purchaseRequestCode = requestCode;
        purchaseSku = sku;
        try {
            Bundle buyIntent = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            if (buyIntent.getInt(RESPONSE_CODE) != RESULT_OK) {
                listener.onPurchaseFinished(false, sku);
                return;
            }
            PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
            // The request code rides on the intent sender, so the activity's result returns with
            // it; the three zeros are the flags mask, the flag values and the extra flags.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            listener.onPurchaseFinished(false, sku);
        }
    }

    /**
     * @return whether the result was the answer to this helper's purchase request
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        String sku = null;
        // A missing RESPONSE_CODE extra counts as success; the purchase data still has to pass
        // verify.
        if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra(RESPONSE_CODE, RESULT_OK) == RESULT_OK) {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            if (verify(purchaseData, data.getStringExtra("INAPP_DATA_SIGNATURE"))) {
                sku = productId(purchaseData);
            }
        }
        // Example: the user cancels, resultCode is not Activity.RESULT_OK, sku stays null, and the
        // listener gets false with the SKU stored by launchPurchaseFlow.
        purchaseListener.onPurchaseFinished(sku != null, sku != null ? sku : purchaseSku);
        return true;
    }

    /**
     * Checks Google Play's SHA1withRSA signature of the purchase data with the app's key.
     */
    private boolean verify(String signedData, String signature) {
        // Missing purchase data or an empty signature also fails, before any key is decoded.
        if (TextUtils.isEmpty(publicKey) || signedData == null || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            // The key string is the Base64 of an X.509 SubjectPublicKeyInfo encoding of the RSA
            // key.
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "Purchase signature not verified", e);
            return false;
        }
    }

    /**
     * Null when the data is not a JSON object or has no productId.
     */
    private static String productId(String purchaseData) {
        try {
            return new JSONObject(purchaseData).getString("productId");
        } catch (JSONException e) {
            return null;
        }
    }
}
