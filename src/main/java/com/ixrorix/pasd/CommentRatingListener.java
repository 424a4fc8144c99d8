/*
 * Mirrors a RatingBar's value into CommentFragment's score and its score label.
 */
package com.ixrorix.pasd;

import android.widget.RatingBar;

/**
 * Stores the rating as a whole number by truncating, e.g. 4.5 gives 4, shown as "4分".
 */
final class CommentRatingListener implements RatingBar.OnRatingBarChangeListener{
    final CommentFragment fragment;

    CommentRatingListener(CommentFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // The cast drops the fraction toward zero, so 0.5 gives 0, and the label shows the stored
        // integer, not the bar's value.
        fragment.score = (int)rating;
        fragment.scoreText.setText((new StringBuilder()).append(fragment.score).append("分").toString());
    }
}
