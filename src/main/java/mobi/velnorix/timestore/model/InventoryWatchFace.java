package mobi.velnorix.timestore.model;

import com.orm.SugarRecord;

/**
 * One owned SKU: a watch face bought in the store, or the premium SKU.
 */
public class InventoryWatchFace extends SugarRecord {
    private String sku;

    public InventoryWatchFace() {
    }

    public InventoryWatchFace(String sku) {
        this.sku = sku;
    }
}
