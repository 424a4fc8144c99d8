package com.ixrorix.pasd;

/**
 * Only forwards to SplashActivity.next for the activity it holds.
 */
final class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        this.activity.next();
    }
}
