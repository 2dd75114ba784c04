/*
 * Opens a colour picker for the face's styles and restyles the face screen when a colour is
 * picked. The same object is both the row's click handler and the picker's callback, and both
 * sides share the activity's selected style.
 */
package mobi.velnorix.timestore.ui.activity;

import android.view.View;
import android.widget.ImageView;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.ui.dialog.StylePickerDialog;
import mobi.velnorix.timestore.ui.dialog.calendarstock.OnColorSelectedListener;
import mobi.velnorix.timestore.util.StyleProvider;

/**
 * The style row of an owned face: the picked colour restyles the face and its preview.
 */
class StyleClickListener implements View.OnClickListener, OnColorSelectedListener {
    private final WatchFaceActivity activity;
    private final StyleProvider styleProvider;

    StyleClickListener(WatchFaceActivity activity, StyleProvider styleProvider) {
        this.activity = activity;
        this.styleProvider = styleProvider;
    }

    @Override
    public void onClick(View view) {
        // The palette lists the style's colours with the current selection checked, and this
        // object receives the pick.
        new StylePickerDialog(activity, StylePickerDialog.getColors(activity, styleProvider.getStyles()),
                activity.selectedStyle, this).show();
    }

    @Override
    public void onColorSelected(int color) {
        // The selection is stored first, so the next dialog opens with this colour checked.
        activity.selectedStyle = color;
        activity.watchFace = styleProvider.applyStyle(color);
        ((ImageView) activity.findViewById(R.id.watchface_style)).setColorFilter(color);
        activity.livePreview.invalidate();
    }
}
