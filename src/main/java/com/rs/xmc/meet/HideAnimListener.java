/*
 * Runs when a hide animation ends: it makes the animated view invisible and then opens the
 * message-friends screen.
 */
package com.rs.xmc.meet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimListener extends AnimatorListenerAdapter {
    final MeetFragment fragment;
    final View view;

    HideAnimListener(MeetFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the view's layout space, so views around it do not shift.
        view.setVisibility(View.INVISIBLE);

        fragment.openMessageFriends();
    }
}
