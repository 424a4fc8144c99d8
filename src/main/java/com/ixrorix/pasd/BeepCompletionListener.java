/*
 * Rewinds a finished MediaPlayer to position 0, so the same sound can be started again without
 * preparing it anew.
 */
package com.ixrorix.pasd;

import android.media.MediaPlayer;

final class BeepCompletionListener implements
		MediaPlayer.OnCompletionListener {

	final MipcaActivityCapture activity;

	BeepCompletionListener(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}

}
