package com.google.android.gms.wearable;

/**
 * Stand-in for a Wear data layer item: a path and the DataMap put under it.
 */
public class DataItem {
    private final String path;
    private final DataMap dataMap;

    DataItem(String path, DataMap dataMap) {
        this.path = path;
        this.dataMap = dataMap;
    }

    public String getPath() {
        return path;
    }

    DataMap getDataMap() {
        return dataMap;
    }
}
