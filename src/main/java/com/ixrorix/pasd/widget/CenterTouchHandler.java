/*
 * Handler created along with the view, so it runs on the thread that built that view; it reads and
 * writes the view's package-private fields directly.
 */
package com.ixrorix.pasd.widget;

import android.os.Handler;
import android.os.Message;

// Shrinks the image while a press lasts; a press released inside the view
// is passed on to its click intent.
final class CenterTouchHandler extends Handler {
	private final MyClickScaleImageView view;

	CenterTouchHandler(MyClickScaleImageView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MyClickScaleImageView.MSG_PRESS_START) {
			view.applyScale(view.pressMatrix(), view.getScale());
		} else if (msg.what == MyClickScaleImageView.MSG_PRESS_END) {
			view.release();
			// Clearing messageSent lets the next centre press send its start message again.
			view.messageSent = false;
			if (!view.outOfBounds && view.clickListener != null)
				view.clickListener.onClick();
		}
	}
}
