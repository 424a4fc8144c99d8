/*
 * Keeps CommentFragment's content field and submit button in step with the comment box after each
 * edit; the before and on-change callbacks do nothing.
 */
package com.ixrorix.pasd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Copies the text into fragment.content on every edit, because the submit listener reads that
 * field rather than the view.
 */
final class CommentContentWatcher implements TextWatcher{
    final CommentFragment fragment;

    CommentContentWatcher(CommentFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
	public final void afterTextChanged(Editable editable)
    {
        // Reads the whole text from the box rather than the Editable, so the field always mirrors
        // what is shown; text of only spaces still counts as not empty.
        fragment.content = fragment.contentEdit.getText().toString();
        // Submit stays disabled while the text is empty.
        if(!TextUtils.isEmpty(fragment.content))
            fragment.submitButton.setEnabled(true);
        else
            fragment.submitButton.setEnabled(false);
    }

    @Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
