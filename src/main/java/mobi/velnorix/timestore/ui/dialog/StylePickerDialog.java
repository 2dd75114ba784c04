/*
 * An alert dialog that hosts a colour palette. The constructor lays out swatches from an int
 * colour array, and getColors builds that array from a string-array resource. The dialog is itself
 * the palette's listener, so a pick goes to the caller's listener and then the dialog closes.
 */
package mobi.velnorix.timestore.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.ui.dialog.calendarstock.ColorPickerPalette;
import mobi.velnorix.timestore.ui.dialog.calendarstock.OnColorSelectedListener;

/**
 * Shows a face's style colours as a palette; a pick is handed on and closes the dialog.
 */
public class StylePickerDialog extends AlertDialog implements OnColorSelectedListener {
    private static final int COLUMNS = 4;
    private static final int SWATCH_SIZE_DP = 48;
    private static final int SWATCH_MARGIN_DP = 6;

    private final OnColorSelectedListener listener;

    public StylePickerDialog(Context context, int[] colors, int selectedColor, OnColorSelectedListener listener) {
        super(context);
        this.listener = listener;
        setTitle(R.string.style_picker_title);
        // Converts dp to pixels using the screen density: at density 2 a swatch is 96 px and its
        // margin 12 px, and at 1.5 they are 72 px and 9 px after the int cast.
        float density = context.getResources().getDisplayMetrics().density;
        ColorPickerPalette palette = new ColorPickerPalette(context);
        palette.init(COLUMNS, (int) (SWATCH_SIZE_DP * density), (int) (SWATCH_MARGIN_DP * density), this);
        palette.setColors(colors, selectedColor);
        setView(palette);
    }

    /**
     * The colours of a string array of "#RRGGBB" entries.
     */
    public static int[] getColors(Context context, int arrayRes) {
        String[] names = context.getResources().getStringArray(arrayRes);
        int[] colors = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // Color.parseColor throws IllegalArgumentException for an entry it cannot parse, so
            // one bad entry fails the whole array.
            colors[i] = Color.parseColor(names[i]);
        }
        return colors;
    }

    @Override
    public void onColorSelected(int color) {
        listener.onColorSelected(color);
        dismiss();
    }
}
