package com.google.android.gms.wearable;

/**
 * Stand-in for the Wear data layer's request to put a data item.
 */
public class PutDataRequest {
    private final DataMap dataMap;

    PutDataRequest(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    DataMap getDataMap() {
        return dataMap;
    }
}
