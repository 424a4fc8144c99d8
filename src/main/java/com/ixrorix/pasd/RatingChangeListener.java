/*
 * Copies the rating bar's value into the activity's score, truncated to an int so 3.5 becomes 3,
 * and shows it with the 分 suffix.
 */
package com.ixrorix.pasd;

import android.widget.RatingBar;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final DriveDetailActivity activity;

    RatingChangeListener(DriveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.score = (int) rating;
        activity.scoreView.setText(activity.score + "分");
    }
}
