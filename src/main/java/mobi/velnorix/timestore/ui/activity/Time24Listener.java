package mobi.velnorix.timestore.ui.activity;

import android.widget.CompoundButton;

/**
 * The 24-hour option: shown at once by the live preview.
 */
class Time24Listener implements CompoundButton.OnCheckedChangeListener {
    private final WatchFaceActivity activity;

    Time24Listener(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.livePreview.setTime24(isChecked);
        activity.livePreview.invalidate();
    }
}
