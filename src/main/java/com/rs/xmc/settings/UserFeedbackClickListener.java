/*
 * Click listener that calls UserFeedback.submitFeedback, which does all the checking and sending.
 */
package com.rs.xmc.settings;

import android.view.View;

class UserFeedbackClickListener implements View.OnClickListener {
   final UserFeedback  userFeedback;
    UserFeedbackClickListener(UserFeedback userFeedback){
        this.userFeedback = userFeedback;
    }
    @Override
    public void onClick(View v) {
         userFeedback.submitFeedback();
    }
}
