package mobi.velnorix.timestore.model;

/**
 * Compared with WatchFace.type through toString(). EMPTY, PURCHASED and FREE are also shown as-is
 * as price text.
 */
public enum WatchFace$TYPE {
    FREE,
    PAID,
    EMPTY,
    PURCHASED,
    PROMOTION
}
