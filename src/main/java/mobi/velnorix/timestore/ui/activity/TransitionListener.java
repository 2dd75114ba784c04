/*
 * When the shared-element transition ends, four views of the face screen animate from their
 * current scale to full size. The other transition callbacks are left empty.
 */
package mobi.velnorix.timestore.ui.activity;

import android.transition.Transition;

import mobi.velnorix.timestore.ui.ViewAnimations;

/**
 * When the shared banner has arrived, the content and the buttons grow back to full size.
 */
class TransitionListener implements Transition.TransitionListener {
    private final WatchFaceActivity activity;

    TransitionListener(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Each animator is started separately, so all four views grow at the same time. A scale of
        // 1 is full size, so a view collapsed to 0 by ViewAnimations.collapse grows from nothing.
        ViewAnimations.animateScale(activity.containerLayout, 1).start();
        ViewAnimations.animateScale(activity.previewLayout, 1).start();
        ViewAnimations.animateScale(activity.installButton, 1).start();
        ViewAnimations.animateScale(activity.saveButton, 1).start();
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
