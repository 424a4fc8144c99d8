/*
 * Set through setOnClickIntent; CenterTouchHandler calls it when a centre press ends.
 */
package com.ixrorix.pasd.widget;

// Told when a press on a MyClickScaleImageView ends inside the view.
public interface IntentClickListener {
	void onClick();
}
