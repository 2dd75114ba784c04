package mobi.velnorix.timestore.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class ViewAnimations {
    public static void collapse(View view) {
        view.setScaleX(0);
        view.setScaleY(0);
    }

    /**
     * An animator, not yet started, that scales the view to the given size on both axes.
     */
    public static ViewPropertyAnimator animateScale(View view, float scale) {
        return view.animate().scaleX(scale).scaleY(scale);
    }
}
