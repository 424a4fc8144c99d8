package com.ixrorix.pasd;

/**
 * Only forwards to SplashActivity.access$2300 for the activity it holds.
 */
final class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity.access$2300(this.activity);
    }
}
