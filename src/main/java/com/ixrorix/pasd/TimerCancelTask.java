/*
 * Clears HomeTabActivity's exitPending flag, then cancels exitTimer and calls clearExitTimer. It
 * runs on the Timer's own thread, not the main thread.
 */
package com.ixrorix.pasd;

import java.util.TimerTask;

final class TimerCancelTask extends TimerTask {

	final HomeTabActivity activity;

	TimerCancelTask(HomeTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.exitPending = false;
		this.activity.exitTimer.cancel();
		this.activity.clearExitTimer();
	}

}
