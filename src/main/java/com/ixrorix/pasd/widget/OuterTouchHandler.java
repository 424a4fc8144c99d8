/*
 * Gives MyClickScaleImageView its press feedback through this handler: a press-start message tilts
 * the image by the view's degree on one axis, and a press-end message calls release and then fires
 * the click listener unless outOfBounds was set.
 */
package com.ixrorix.pasd.widget;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

// Tilts the image toward the pressed edge while a press lasts; a press
// released inside the view is passed on to its click intent.
final class OuterTouchHandler extends Handler {
	private final MyClickScaleImageView view;

	OuterTouchHandler(MyClickScaleImageView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MyClickScaleImageView.MSG_PRESS_START) {
			Matrix rest = view.pressMatrix();
			Matrix m = new Matrix();
			int d = view.getDegree();
			// The degree goes to the first angle when horizontalDrag is set and to the second
			// otherwise, and the other angle is 0, so the tilt always stays on one axis.
			view.applyRotation(m, view.horizontalDrag ? d : 0, view.horizontalDrag ? 0 : d);
			// With preConcat, rest is applied to points first, so the tilt is laid over the
			// pressed matrix instead of replacing it.
			m.preConcat(rest);
			view.setImageMatrix(m);
		} else if (msg.what == MyClickScaleImageView.MSG_PRESS_END) {
			view.release();
			if (!view.outOfBounds && view.clickListener != null)
				view.clickListener.onClick();
		}
	}
}
