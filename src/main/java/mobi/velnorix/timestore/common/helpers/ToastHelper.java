/*
 * Shows the given text as a short toast in the given context.
 */
package mobi.velnorix.timestore.common.helpers;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void show(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
