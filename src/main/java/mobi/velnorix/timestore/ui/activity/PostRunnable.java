package mobi.velnorix.timestore.ui.activity;

/**
 * Closes the screen, the banner flying back to the list.
 */
class PostRunnable implements Runnable {
    private final WatchFaceActivity activity;

    PostRunnable(WatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.supportFinishAfterTransition();
    }
}
