/*
 * When an animation ends, sets LoginActivity's fragmentContainer to GONE if hidden is true and to
 * VISIBLE otherwise. The view thus ends in the state the animation was heading for.
 */
package com.ixrorix.pasd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideViewAnimListener extends AnimatorListenerAdapter {

	final LoginActivity activity;
	private final boolean hidden;

	HideViewAnimListener(LoginActivity activity, boolean hidden) {
		this.activity = activity;
		this.hidden = hidden;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		this.activity.fragmentContainer.setVisibility(this.hidden ? View.GONE
				: View.VISIBLE);
	}

}
