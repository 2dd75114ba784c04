package mobi.velnorix.timestore.model;

import android.content.Context;

/**
 * Premium is owning the SKU "premium", which makes every watch face owned.
 */
public class Premium {
    public static final String SKU = "premium";

    public Premium(Context context) {
    }

    public boolean isPremium() {
        return InventoryWatchFace.count(InventoryWatchFace.class, "sku = ?", new String[]{SKU}) > 0;
    }
}
