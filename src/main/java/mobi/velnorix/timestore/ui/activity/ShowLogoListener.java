/*
 * Passes the logo switch's state to the face screen's live preview, which is looked up on every
 * toggle.
 */
package mobi.velnorix.timestore.ui.activity;

import android.widget.CompoundButton;

/**
 * The logo option: shown at once by the live preview.
 */
class ShowLogoListener implements CompoundButton.OnCheckedChangeListener {
    private final WatchFaceActivity activity;

    ShowLogoListener(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.livePreview.setShowLogo(isChecked);
        // Requests a repaint so the toggled logo appears in the preview straight away.
        activity.livePreview.invalidate();
    }
}
