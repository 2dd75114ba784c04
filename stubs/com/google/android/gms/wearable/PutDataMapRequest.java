package com.google.android.gms.wearable;

/**
 * Stand-in for the Wear data layer's builder of a DataMap data item. The in-process layer hands
 * every item on at once and keeps none, so the item's path is not kept either.
 */
public class PutDataMapRequest {
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest() {
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest();
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(dataMap);
    }
}
