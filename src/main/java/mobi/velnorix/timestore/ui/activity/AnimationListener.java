package mobi.velnorix.timestore.ui.activity;

import android.animation.Animator;

import mobi.velnorix.timestore.ui.anim.SimpleAnimatorListener;

/**
 * Once the buttons have shrunk on back, the screen closes.
 */
class AnimationListener extends SimpleAnimatorListener {
    private final WatchFaceActivity activity;

    AnimationListener(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.handler.post(activity.postRunnable);
    }
}
