/*
 * When an animation ends, sets LoginActivity's loadingView to VISIBLE if visible is true and to
 * GONE otherwise. The view thus matches the animation's end state.
 */
package com.ixrorix.pasd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ShowViewAnimListener extends AnimatorListenerAdapter {

	final LoginActivity activity;
	private final boolean visible;

	ShowViewAnimListener(LoginActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		this.activity.loadingView.setVisibility(this.visible ? View.VISIBLE
				: View.GONE);
	}

}
