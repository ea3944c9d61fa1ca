/*
 * Click handler that opens the message-friends screen. On Lollipop and later it first runs the
 * fragment's reveal-out animation on revealView.
 */
package com.rs.xmc.meet;

import android.os.Build;
import android.view.View;

class TransitionClickListener implements View.OnClickListener {
    final MeetFragment fragment;

    TransitionClickListener(MeetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.animateRevealOut(fragment.revealView);
        } else {
            // Below Lollipop there is no animation, so the screen opens directly.
            fragment.openMessageFriends();
        }
    }
}
