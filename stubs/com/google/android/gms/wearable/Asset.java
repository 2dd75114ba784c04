package com.google.android.gms.wearable;

/**
 * Stand-in for a Wear data layer asset: a blob (here the bytes of an image) sent with a data item.
 */
public class Asset {
    private final byte[] data;

    private Asset(byte[] data) {
        this.data = data;
    }

    public static Asset createFromBytes(byte[] data) {
        return new Asset(data);
    }

    public byte[] getData() {
        return data;
    }
}
