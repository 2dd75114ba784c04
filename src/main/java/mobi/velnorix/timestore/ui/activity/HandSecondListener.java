package mobi.velnorix.timestore.ui.activity;

import android.widget.CompoundButton;

/**
 * The second-hand sweep option: shown at once by the live preview.
 */
class HandSecondListener implements CompoundButton.OnCheckedChangeListener {
    private final WatchFaceActivity activity;

    HandSecondListener(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.livePreview.setSweepSecond(isChecked);
        activity.livePreview.invalidate();
    }
}
