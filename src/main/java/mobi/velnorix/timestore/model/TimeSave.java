package mobi.velnorix.timestore.model;

import com.orm.SugarRecord;

/**
 * One watch face the user saved, by SKU.
 */
public class TimeSave extends SugarRecord {
    private String sku;

    public TimeSave() {
    }

    public TimeSave(String sku) {
        this.sku = sku;
    }
}
