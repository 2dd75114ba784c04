/*
 * Stores and retrieves watch-face images and settings on the watch side. Each saveX method fetches
 * one image from a Wearable Asset, decodes it, writes it as a PNG under a fixed name in the
 * external storage root, and returns the bitmap. The matching getX method later reads that same
 * file back. For the background, the hands and the second, getX falls back to a bundled drawable;
 * for the logo, data and battery images it falls back to null. Each setting is written to and read
 * from one SharedPreferences file through a Consts key shared by a save method and its getter.
 */
package mobi.velnorix.timestore.wear;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.Wearable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.shared.common.Consts;

/**
 * Has only static members and keeps no state of its own beyond the image files and the
 * preferences. The file-name fields are public and not final, so reassigning one changes where
 * both the save and the get methods look.
 */
public class WatchCommon {
    /**
     * Each name here is appended to the external storage root by both a saveX and a getX method,
     * so these strings are the only link between a saved image and its later load. Changing a
     * value leaves any file saved under the old name unread.
     */
    public static String FACEWATCH_BACKGROUND = "watch_background.png";
    public static String FACEWATCH_BACKGROUND_AMBIENT = "watch_background_ambient.png";

    public static String FACEWATCH_HOUR = "watch_hour.png";
    public static String FACEWATCH_HOUR_AMBIENT = "watch_hour_ambient.png";

    public static String FACEWATCH_MINUTE = "watch_minute.png";
    public static String FACEWATCH_MINUTE_AMBIENT = "watch_minute_ambinet.png";

    public static String FACEWATCH_SECOND = "watch_second.png";
    public static String FACEWATCH_LOGO = "watch_logo.png";

    public static String FACEWATCH_BG_DATA = "watch_background_data.png";
    public static String FACEWATCH_BG_BATTERY = "watch_background_battery.png";
    public static String FACEWATCH_BG_BATTERY_HAND = "watch_background_battery_hand.png";


    /**
     * Blocks the calling thread twice: up to one second to connect the client, then with no
     * timeout until the asset's file descriptor arrives. It therefore has to run off the main
     * thread, where blockingConnect is not allowed. A null asset throws; a failed connection, an
     * unknown asset or undecodable data returns null.
     */
    public static Bitmap loadBitmapFromAsset(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = null;
        if (asset == null) {
            throw new IllegalArgumentException("Asset must be non-null");
        }
        // The 1000 ms limit bounds only the connect step. After a timeout the result is not a
        // success and the method returns null below.
        ConnectionResult result =
                mGoogleApiClient.blockingConnect(1000, TimeUnit.MILLISECONDS);
        if (!result.isSuccess()) {
            return null;
        }
        // convert asset into a file descriptor and block until it's ready
        InputStream assetInputStream = Wearable.DataApi.getFdForAsset(
                mGoogleApiClient, asset).await().getInputStream();

        // A null stream means the data layer had nothing for this asset. That case is only logged
        // at debug level and reported to the caller as null, not thrown.
        if (assetInputStream == null) {
            Log.d(WatchCommon.class.getName(), "Requested an unknown Asset.");
            return null;
        }
        // decode the stream into a bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        // The stream holds the asset's file descriptor, so it is closed once decoded.
        try (InputStream in = assetInputStream) {
            // decodeStream returns null for data it can't decode, and that null reaches the caller
            // the same way as any other load failure.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // decodeStream does not throw IOException, so only closing the stream lands here. The
            // bitmap already assigned before the close is still returned.
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Loads the asset, writes it as a PNG to FACEWATCH_BACKGROUND and returns the bitmap. The
     * other saveX methods below follow the same steps with their own constant. If loading returned
     * null, nothing is written and null is returned.
     */
    public static Bitmap saveBackground(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        // The path is the storage root plus the file name, exactly the path getBackground builds,
        // so a file written here is what getBackground decodes later.
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BACKGROUND;
        // Opening the stream truncates the file, so a failed load returns before it and the image
        // saved earlier stays.
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            // PNG is lossless, so the quality value of 100 does not change the output. The boolean
            // returned by compress is not checked.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            // A write failure is only printed, and the bitmap is still returned for immediate use.
            // A failure after the stream opened leaves a truncated file, which getBackground
            // decodes to null and replaces with the bundled drawable.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the file that getBackgroundAmbient prefers over its bundled drawable, unless that
     * getter is asked for the default.
     */
    public static Bitmap saveBackgroundAmbient(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BACKGROUND_AMBIENT;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the file read back by getHour. A later call with isDefault true ignores this file
     * without deleting it, so it is used again once isDefault is false.
     */
    public static Bitmap saveHour(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_HOUR;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the file read by getHourAmbient, with the same null and failure handling as
     * saveBackground.
     */
    public static Bitmap saveHourAmbient(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_HOUR_AMBIENT;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the file read by getMinute. A null load leaves any earlier minute image in place.
     */
    public static Bitmap saveMinute(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_MINUTE;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the file read by getMinuteAmbient, named by FACEWATCH_MINUTE_AMBIENT exactly as that
     * constant stands.
     */
    public static Bitmap saveMinuteAmbient(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_MINUTE_AMBIENT;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the file read by getSecond, whose fallback is the bundled second-hand drawable.
     */
    public static Bitmap saveSecond(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_SECOND;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * The logo has no bundled fallback, so getBackgroundLogo returns null until this method has
     * once written a decodable file.
     */
    public static Bitmap saveBackgroundLogo(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_LOGO;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Writes the file read by getBackgroundData, which, like the logo getter, returns null when
     * this file is absent.
     */
    public static Bitmap saveBackgroundData(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BG_DATA;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Writes the file read by getBackgroundBattery. Nothing here deletes it, so it stays until
     * overwritten by a later successful save.
     */
    public static Bitmap saveBackgroundBattery(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BG_BATTERY;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Writes the file read by getBackgroundBatteryHand, following the same load, null-check and
     * write steps as the other save methods.
     */
    public static Bitmap saveBackgroundBatteryHand(Asset asset, GoogleApiClient mGoogleApiClient) {
        Bitmap bitmap = loadBitmapFromAsset(asset, mGoogleApiClient);
        String imagePath = Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BG_BATTERY_HAND;
        if (bitmap == null) {
            return null;
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagePath))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Passes CIRCLE and isDefault false, so a saved background wins and the round drawable is the
     * fallback.
     */
    public static Bitmap getBackground(Context context) {
        return getBackground(context, WatchShape.CIRCLE, false);
    }

    /**
     * Resolves in order: the saved file, when it exists and isDefault is false, then a bundled
     * drawable chosen by shape. A file that exists but fails to decode also falls through to the
     * drawable. Only SQUARE selects the square drawable; equals is called on the constant, so
     * CIRCLE, any other shape or a null shape get the round one.
     */
    public static Bitmap getBackground(Context context,WatchShape mWatchShape,boolean isDefault) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BACKGROUND);
        if (file.exists()&&(!isDefault)) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        BitmapDrawable bd;
        if(WatchShape.SQUARE.equals(mWatchShape)){
            bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.timestore_red_background_square);
        }else{
            bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.timestore_red_background);
        }
        // The cast requires the resource to be a BitmapDrawable; any other drawable type would
        // throw ClassCastException here.
        return bd.getBitmap();
    }

    /**
     * Same defaults as the one-argument getBackground: circle shape, and a saved ambient file
     * preferred.
     */
    public static Bitmap getBackgroundAmbient(Context context) {
        return getBackgroundAmbient(context, WatchShape.CIRCLE, false);
    }

    /**
     * Follows the same order as getBackground, using the ambient file and the ambient drawables.
     * For example, with shape SQUARE and isDefault true, the square ambient drawable is returned
     * even when a saved ambient file exists.
     */
    public static Bitmap getBackgroundAmbient(Context context,WatchShape mWatchShape,boolean isDefault) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BACKGROUND_AMBIENT);
        if (file.exists()&&(!isDefault)) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        BitmapDrawable bd;
        if(WatchShape.SQUARE.equals(mWatchShape)){
            bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.timestore_ambient_background_square);
        }else{
            bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.timestore_ambient_background);
        }
        return bd.getBitmap();
    }

    /**
     * Hands take no shape, so one drawable serves every watch shape. For example, with a saved
     * hour file and isDefault false, the file's bitmap is returned; with isDefault true, the
     * bundled hour drawable is returned and the file is left in place.
     */
    public static Bitmap getHour(Context context,boolean isDefault) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_HOUR);
        if (file.exists()&&!isDefault) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.timestore_red_hour);
        return bd.getBitmap();
    }

    /**
     * Same resolution as getHour, but with the ambient hour file and drawable.
     */
    public static Bitmap getHourAmbient(Context context,boolean isDefault) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_HOUR_AMBIENT);
        if (file.exists()&&!isDefault) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.timestore_ambient_hour);
        return bd.getBitmap();
    }

    /**
     * Prefers the saved minute file unless isDefault is true or the file fails to decode, then
     * uses the bundled minute drawable.
     */
    public static Bitmap getMinute(Context context,boolean isDefault) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_MINUTE);
        if (file.exists()&&!isDefault) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.timestore_red_minute);
        return bd.getBitmap();
    }

    /**
     * Same resolution as getMinute, with the ambient minute file and drawable.
     */
    public static Bitmap getMinuteAmbient(Context context,boolean isDefault) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_MINUTE_AMBIENT);
        if (file.exists()&&!isDefault) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.timestore_ambient_minute);
        return bd.getBitmap();
    }

    /**
     * Prefers the saved second file, then the bundled second drawable. There is no ambient variant
     * of the second hand in this class.
     */
    public static Bitmap getSecond(Context context,boolean isDefault) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_SECOND);
        if (file.exists()&&!isDefault) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.timestore_red_second);
        return bd.getBitmap();
    }

    /**
     * Unlike the hand getters, there is no isDefault flag and no bundled fallback. A missing or
     * undecodable file yields null, so callers must check the result before drawing it.
     */
    public static Bitmap getBackgroundLogo(Context context) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_LOGO);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }

    /**
     * Returns the saved data-background image, or null when the file is absent or can't be
     * decoded.
     */
    public static Bitmap getBackgroundData(Context context) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BG_DATA);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }
    /**
     * Returns the saved battery-background image, or null under the same conditions as
     * getBackgroundData.
     */
    public static Bitmap getBackgroundBattery(Context context) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BG_BATTERY);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }
    /**
     * Returns the saved battery-hand image, or null when no decodable file has been saved.
     */
    public static Bitmap getBackgroundBatteryHand(Context context) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + FACEWATCH_BG_BATTERY_HAND);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }

    public static String saveWatchFaceType(String watchFaceType,Context context) {
        // Every setting in this class shares this one preferences file.
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        // commit writes synchronously and blocks until the value is stored, unlike apply. Its
        // success flag is dropped and the argument is returned unchanged.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Consts.WATCH_FACE_TYPE, watchFaceType);
        editor.commit();
        return watchFaceType;
    }

    public static String getWatchFaceType(Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        // Until saveWatchFaceType has run, the default given here is returned instead of a stored
        // type.
        return settings.getString(Consts.WATCH_FACE_TYPE, "");
    }

    /**
     * Like every save method here, returns its argument, so a caller can store a value and use it
     * in one expression.
     */
    public static boolean saveSweep(boolean isSweep,Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Consts.WATCH_FACE_SWEEP, isSweep);
        editor.commit();
        return isSweep;
    }

    public static boolean saveDataShow(boolean dataShow,Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Consts.WATCH_FACE_DATA_SHOW, dataShow);
        editor.commit();
        return dataShow;
    }

    public static boolean saveLogoShow(boolean logoShow,Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Consts.WATCH_FACE_LOGO_SHOW, logoShow);
        editor.commit();
        return logoShow;
    }

    public static boolean saveBatteryShow(boolean batteryShow,Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Consts.WATCH_FACE_BATTERY_SHOW, batteryShow);
        editor.commit();
        return batteryShow;
    }
    public static boolean saveTime24(boolean time24,Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Consts.WATCH_FACE_TIME24, time24);
        editor.commit();
        return time24;
    }
    /**
     * Stores the color as a plain int under WATCH_COLOR_PRIMARY, with no range check on the value.
     */
    public static int saveColorPrimary(int color,Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Consts.WATCH_COLOR_PRIMARY, color);
        editor.commit();
        return color;
    }

    public static int getColorPrimary(Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        // When no color has been saved, -1 is returned, so a saved value of -1 can't be told apart
        // from the default.
        return settings.getInt(Consts.WATCH_COLOR_PRIMARY, -1);
    }

    /**
     * Each boolean flag reads false until its matching save method has run.
     */
    public static boolean isSweep(Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getBoolean(Consts.WATCH_FACE_SWEEP, false);
    }

    /**
     * Reads WATCH_FACE_DATA_SHOW, the key saveDataShow writes, so the two keys must change
     * together.
     */
    public static  boolean isDataShow(Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getBoolean(Consts.WATCH_FACE_DATA_SHOW, false);
    }
    /**
     * Pairs with saveLogoShow through WATCH_FACE_LOGO_SHOW. The flag is stored apart from the logo
     * image, so it can be true while getBackgroundLogo still returns null.
     */
    public static  boolean isLogoShow(Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getBoolean(Consts.WATCH_FACE_LOGO_SHOW, false);
    }
    /**
     * Pairs with saveBatteryShow through WATCH_FACE_BATTERY_SHOW, and is independent of whether
     * the battery images exist.
     */
    public static  boolean isBatteryShow(Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getBoolean(Consts.WATCH_FACE_BATTERY_SHOW, false);
    }
    /**
     * Read by key WATCH_FACE_TIME24, the same key saveTime24 writes, so both must change together.
     */
    public static  boolean isTime24(Context context) {
        SharedPreferences  settings = context.getSharedPreferences(Consts.WATCH_FACE_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getBoolean(Consts.WATCH_FACE_TIME24, false);
    }

}
