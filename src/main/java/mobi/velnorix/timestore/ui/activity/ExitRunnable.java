package mobi.velnorix.timestore.ui.activity;

/**
 * Ends the time in which a second back press closes the main screen.
 */
class ExitRunnable implements Runnable {
    private final MainActivity activity;

    ExitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
