/*
 * Copies the comment edit's text into the activity's commentText after each change. The submit
 * button is enabled only while that text is non-empty, so an empty or null comment leaves the
 * button disabled.
 */
package com.ixrorix.pasd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class CommentTextWatcher implements TextWatcher {
    final DriveDetailActivity activity;

    CommentTextWatcher(DriveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.commentText = activity.commentEdit.getText().toString();
        if (!TextUtils.isEmpty(activity.commentText)) {
            activity.submitButton.setEnabled(true);
        } else {
            activity.submitButton.setEnabled(false);
        }

    }
}
