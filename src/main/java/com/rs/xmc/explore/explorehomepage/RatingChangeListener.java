/*
 * Keeps EvaluateActivity.commentStars in step with its rating bar by truncating the bar's value,
 * so 3.5 stars becomes 3.
 */
package com.rs.xmc.explore.explorehomepage;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final EvaluateActivity activity;

    RatingChangeListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.commentStars = (int) activity.ratingBar.getRating();
    }
}
