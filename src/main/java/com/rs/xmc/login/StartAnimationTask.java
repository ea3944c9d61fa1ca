/*
 * Prepares the start screen's icon enter and exit animations on StartActivity, then starts them
 * through playImageAnimations, so both fields are set before that call.
 */
package com.rs.xmc.login;

import android.view.animation.AnimationUtils;

import com.rs.xmc.R;

class StartAnimationTask implements Runnable
{
    final StartActivity activity;
    
    StartAnimationTask(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.enterAnimation = AnimationUtils.loadAnimation(
                activity, R.anim.start_icon_enter);
        // setFillAfter keeps the view in each animation's final state after the animation ends.
        activity.enterAnimation.setFillAfter(true);
        
        activity.exitAnimation = AnimationUtils
                .loadAnimation(activity, R.anim.start_icon_exit);
        activity.exitAnimation.setFillAfter(true);
        
        activity.playImageAnimations();
    }
}
