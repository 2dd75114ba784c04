/*
 * Callback that receives the colour picked in the palette, as a colour int.
 */
package mobi.velnorix.timestore.ui.dialog.calendarstock;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
