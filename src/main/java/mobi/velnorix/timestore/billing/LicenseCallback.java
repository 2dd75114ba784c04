package mobi.velnorix.timestore.billing;

import java.util.List;

/**
 * Hears which SKUs the user owns, each one's purchase verified with the app's key.
 */
public interface LicenseCallback {
    void onRestored(List<String> ownedSkus);
}
