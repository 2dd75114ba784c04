package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Wear data layer of Google Play services, in process: a data item put by one
 * client is handed, as a TYPE_CHANGED event, to every listener added through a client of the same
 * application, the way a phone's item reaches its paired watch.
 */
public class DataApi {
    private final List<Registration> registrations = new ArrayList<>();

    DataApi() {
    }

    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    public static class GetFdForAssetResult {
        private final Asset asset;

        GetFdForAssetResult(Asset asset) {
            this.asset = asset;
        }

        /**
         * Streams the asset's bytes, or null for an asset that holds none.
         */
        public InputStream getInputStream() {
            return asset.getData() == null ? null : new ByteArrayInputStream(asset.getData());
        }
    }

    public synchronized PendingResult<Void> addListener(GoogleApiClient client, DataListener listener) {
        registrations.add(new Registration(client, listener));
        return new PendingResult<>(null);
    }

    public synchronized PendingResult<Void> removeListener(GoogleApiClient client, DataListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
        return new PendingResult<>(null);
    }

    public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset) {
        return new PendingResult<>(new GetFdForAssetResult(asset));
    }

    /**
     * Stores nothing beyond the item itself: each listener of the same application gets one
     * TYPE_CHANGED event for it, in the order the listeners were added.
     */
    public PendingResult<DataItem> putDataItem(GoogleApiClient client, PutDataRequest request) {
        DataItem item = new DataItem(request.getDataMap());
        List<DataListener> listeners = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                if (registration.client.getContext() == client.getContext()) {
                    listeners.add(registration.listener);
                }
            }
        }
        for (DataListener listener : listeners) {
            listener.onDataChanged(new DataEventBuffer(Collections.singletonList(
                    new DataEvent(DataEvent.TYPE_CHANGED, item))));
        }
        return new PendingResult<>(item);
    }

    private static final class Registration {
        final GoogleApiClient client;
        final DataListener listener;

        Registration(GoogleApiClient client, DataListener listener) {
            this.client = client;
            this.listener = listener;
        }
    }
}
