/*
 * Passes the date switch's state to the face screen's live preview, which is looked up on every
 * toggle.
 */
package mobi.velnorix.timestore.ui.activity;

import android.widget.CompoundButton;

/**
 * The date option: shown at once by the live preview.
 */
class ShowDataListener implements CompoundButton.OnCheckedChangeListener {
    private final WatchFaceActivity activity;

    ShowDataListener(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.livePreview.setShowDate(isChecked);
        // Requests a repaint so the toggled date appears in the preview straight away.
        activity.livePreview.invalidate();
    }
}
