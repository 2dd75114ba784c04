/*
 * Passes the battery switch's state to the face screen's live preview, which is looked up on every
 * change.
 */
package mobi.velnorix.timestore.ui.activity;

import android.widget.CompoundButton;

/**
 * The battery option: shown at once by the live preview.
 */
class ShowBatteryListener implements CompoundButton.OnCheckedChangeListener {
    private final WatchFaceActivity activity;

    ShowBatteryListener(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.livePreview.setShowBattery(isChecked);
        // Without this repaint, the new battery setting would show only at the preview's next
        // redraw.
        activity.livePreview.invalidate();
    }
}
