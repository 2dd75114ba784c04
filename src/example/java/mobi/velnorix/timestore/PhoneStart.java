/*
 * Runs the phone app inside Robolectric on a 360 by 640 dp screen and reports what its main screen
 * shows. It points billing at StoreEntryTest's connection and builds SplashScreen. It idles the
 * main looper so work posted during setup runs, then reads back the intent the splash started
 * instead of launching it. MainActivity is built from that same intent, so it gets whatever extras
 * the splash put in. It is idled again before its decor view is printed by a depth-first walk and
 * drawn into a PNG.
 */
package mobi.velnorix.timestore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.IOException;

import mobi.velnorix.timestore.ui.activity.MainActivity;
import mobi.velnorix.timestore.ui.activity.SplashScreen;
import mobi.velnorix.timestore.ui.activity.StoreEntryTest;

/**
 * Start of the phone app: plays the device (a connected network, Google Play's billing as the
 * unpaid stand-in of stubs/), launches the splash screen, follows it into the store's main screen,
 * prints the text it shows and writes it as target/phone-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PhoneStart {
    @Test
    public void start() throws IOException {
        // Sends android.util.Log output to the console, so the app's own logs appear in order with
        // the printed lines.
        ShadowLog.stream = System.out;
        // Comes before any activity is built, so the billing connection is in place when their
        // setup runs.
        StoreEntryTest.connectToUnpaidBilling();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash screen opened " + next.getComponent().getShortClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        System.out.println("The main screen shows:");
        print(screen);
        write(main, "target/phone-main.png");
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, and getGlobalVisibleRect
        // is false when no part of it is on screen; returning here also skips the whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void write(Activity activity, String path) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out: a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Phone screen written to " + path);
    }
}
