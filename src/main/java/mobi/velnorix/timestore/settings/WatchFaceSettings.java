/*
 * Holds one face and the five option switches of its screen, and sends both to the watch over the
 * Wear data layer. install() only builds a GoogleApiClient and connects it; the work happens in
 * onConnected. onConnected packs the face type, name and primary colour, thirteen drawable slots
 * as PNG assets, the switch states and the current time into one DataMap. It puts that map,
 * disconnects and shows a toast.
 */
package mobi.velnorix.timestore.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.ByteArrayOutputStream;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.common.helpers.ToastHelper;
import mobi.velnorix.timestore.core.App;
import mobi.velnorix.timestore.model.WatchFace;
import mobi.velnorix.timestore.shared.common.Consts;

/**
 * A face and the options chosen on its screen; installing sends both to the watch as one data
 * item of the Wear data layer.
 */
public class WatchFaceSettings implements GoogleApiClient.ConnectionCallbacks {
    public WatchFace watchFace;
    /**
     * Assigned by the screen; onConnected reads all five, so each must be set before install is
     * called.
     */
    public SwitchCompat handSecondSwitch, showDataSwitch, showLogoSwitch, showBatterySwitch, time24Switch;

    private final App app;
    private final Context context;
    private GoogleApiClient googleApiClient;

    public WatchFaceSettings(WatchFace watchFace, App app, Context context) {
        this.watchFace = watchFace;
        this.app = app;
        this.context = context;
    }

    /**
     * Connects to the data layer; the face is put once the connection is up.
     */
    public void install() {
        // Each call builds a fresh client on the Application, so repeated installs each connect
        // and put once.
        googleApiClient = new GoogleApiClient.Builder(app).addApi(Wearable.API).addConnectionCallbacks(this).build();
        googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // All keys below go into one data item at this fixed path.
        PutDataMapRequest request = PutDataMapRequest.create(Consts.PATH_IMAGE);
        DataMap dataMap = request.getDataMap();
        dataMap.putString(Consts.WATCH_FACE_TYPE, watchFace.getWatchFaceType());
        putImage(dataMap, Consts.BACKGRUND_CIRCLE, watchFace.getBackgroundCircle());
        putImage(dataMap, Consts.BACKGRUND_SQUARE, watchFace.getBackgroundSquare());
        putImage(dataMap, Consts.BACKGRUND_AMBIENT_CIRCLE, watchFace.getBackgroundCircleAmbient());
        putImage(dataMap, Consts.BACKGRUND_AMBIENT_SQUARE, watchFace.getBackgroundSquareAmbient());
        putImage(dataMap, Consts.HOUR, watchFace.getHour());
        putImage(dataMap, Consts.HOUR_AMBIENT, watchFace.getHourAmbient());
        putImage(dataMap, Consts.MINUTE, watchFace.getMinute());
        putImage(dataMap, Consts.MINUTE_AMBIENT, watchFace.getMinuteAmbient());
        putImage(dataMap, Consts.SECOND, watchFace.getSecond());
        putImage(dataMap, Consts.WATCH_LOGO, watchFace.getBackgroundLogo());
        putImage(dataMap, Consts.WATCH_BACKGROUND_DATA, watchFace.getBackgroundDate());
        putImage(dataMap, Consts.WATCH_BATTERY, watchFace.getBackgroundBattery());
        putImage(dataMap, Consts.WATCH_BATTERY_HAND, watchFace.getBackgroundBatteryHand());
        dataMap.putBoolean(Consts.HAND_SECOND_SWEEP, handSecondSwitch.isChecked());
        dataMap.putBoolean(Consts.SHOW_DATA, showDataSwitch.isChecked());
        dataMap.putBoolean(Consts.SHOW_LOGO, showLogoSwitch.isChecked());
        dataMap.putBoolean(Consts.SHOW_BATTERY, showBatterySwitch.isChecked());
        dataMap.putBoolean(Consts.TIME24, time24Switch.isChecked());
        dataMap.putInt(Consts.WATCH_COLOR_PRIMARY, watchFace.getPrimaryColor());
        dataMap.putString(Consts.WATCH_FACE_NAME, watchFace.getName());
        // The time makes every install a new item, so the watch hears it even when nothing else
        // changed.
        dataMap.putLong(Consts.TIME, System.currentTimeMillis());
        // The PendingResult of the put is not awaited; the client is disconnected straight after.
        Wearable.DataApi.putDataItem(googleApiClient, request.asPutDataRequest());
        googleApiClient.disconnect();
        ToastHelper.show(context.getString(R.string.install_sent, watchFace.getName()), context);
    }

    /**
     * A suspension does nothing; nothing is put until onConnected runs.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * A drawable as a PNG asset; an unset drawable (0) is left out.
     */
    private void putImage(DataMap dataMap, String key, int drawable) {
        // Resource ids are positive, so 0 marks an unset slot, as with Blueock's battery hand.
        if (drawable > 0) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // For PNG the quality 100 is ignored, since the format is lossless.
            BitmapFactory.decodeResource(context.getResources(), drawable).compress(Bitmap.CompressFormat.PNG, 100, png);
            dataMap.putAsset(key, Asset.createFromBytes(png.toByteArray()));
        }
    }
}
