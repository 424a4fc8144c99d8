/*
 * Starts the picker through the fragment rather than its activity, so the picked image's result
 * comes back to the fragment's own onActivityResult.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks an image to attach to the comment; CommentFragment takes it as request 1.
 */
final class PhotoClickListener implements View.OnClickListener {
	final CommentFragment fragment;

	PhotoClickListener(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}
}
