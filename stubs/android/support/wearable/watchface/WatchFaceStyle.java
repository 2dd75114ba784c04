package android.support.wearable.watchface;

import android.app.Service;

/**
 * Stand-in for the Wearable support library's watch face style: how the system draws its own UI
 * over the face. The watch stand-in keeps it and draws no system UI.
 */
public class WatchFaceStyle {
    public static final int PEEK_MODE_SHORT = 1;
    public static final int PROTECT_STATUS_BAR = 1;
    public static final int PROTECT_HOTWORD_INDICATOR = 2;

    private final int cardPeekMode;
    private final int viewProtection;
    private final int statusBarGravity;
    private final int hotwordIndicatorGravity;
    private final boolean showSystemUiTime;
    private final boolean acceptsTapEvents;

    private WatchFaceStyle(Builder builder) {
        cardPeekMode = builder.cardPeekMode;
        viewProtection = builder.viewProtection;
        statusBarGravity = builder.statusBarGravity;
        hotwordIndicatorGravity = builder.hotwordIndicatorGravity;
        showSystemUiTime = builder.showSystemUiTime;
        acceptsTapEvents = builder.acceptsTapEvents;
    }

    public static class Builder {
        private int cardPeekMode;
        private int viewProtection;
        private int statusBarGravity;
        private int hotwordIndicatorGravity;
        private boolean showSystemUiTime = true;
        private boolean acceptsTapEvents;

        public Builder(Service service) {
        }

        public Builder setCardPeekMode(int cardPeekMode) {
            this.cardPeekMode = cardPeekMode;
            return this;
        }

        public Builder setViewProtection(int viewProtection) {
            this.viewProtection = viewProtection;
            return this;
        }

        public Builder setStatusBarGravity(int statusBarGravity) {
            this.statusBarGravity = statusBarGravity;
            return this;
        }

        public Builder setHotwordIndicatorGravity(int hotwordIndicatorGravity) {
            this.hotwordIndicatorGravity = hotwordIndicatorGravity;
            return this;
        }

        public Builder setShowSystemUiTime(boolean showSystemUiTime) {
            this.showSystemUiTime = showSystemUiTime;
            return this;
        }

        public Builder setAcceptsTapEvents(boolean acceptsTapEvents) {
            this.acceptsTapEvents = acceptsTapEvents;
            return this;
        }

        public WatchFaceStyle build() {
            return new WatchFaceStyle(this);
        }
    }
}
