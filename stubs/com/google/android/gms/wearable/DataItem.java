package com.google.android.gms.wearable;

/**
 * Stand-in for a Wear data layer item: the DataMap that was put.
 */
public class DataItem {
    private final DataMap dataMap;

    DataItem(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    DataMap getDataMap() {
        return dataMap;
    }
}
