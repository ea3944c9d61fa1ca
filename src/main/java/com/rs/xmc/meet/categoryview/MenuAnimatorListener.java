/*
 * Responds to CategoryResideView's slide animations by branching on the menu's opened flag, which
 * animateOpen and animateClose set before they start the animation.
 */
package com.rs.xmc.meet.categoryview;

import android.util.Log;

import com.nineoldandroids.animation.Animator;

class MenuAnimatorListener implements Animator.AnimatorListener {

    final CategoryResideView menu;

    MenuAnimatorListener(CategoryResideView menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Log.i("CategoryResideView", "----->onAnimationStart");
        // For an opening, the background is made visible at start so its fade-in can be seen, and
        // the listener is notified right away.
        if (menu.isMenuOpened()) {
            menu.showView(menu.backgroundView);
            if (menu.menuListener != null) {
                menu.menuListener.onMenuOpened();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Log.i("CategoryResideView", "----->onAnimationEnd");
        // After opening, the wrapper gets setTouchDisable(true) and a listener that closes the
        // menu on tap. After closing, both are undone, the background is hidden and the listener
        // is notified.
        if (menu.isMenuOpened()) {
            menu.touchDisableView.setTouchDisable(true);
            menu.touchDisableView.setOnClickListener(menu.overlayClickListener);

        } else {
            menu.touchDisableView.setTouchDisable(false);
            menu.touchDisableView.setOnClickListener(null);
            menu.hideView(menu.backgroundView);
            if (menu.menuListener != null) {
                menu.menuListener.onMenuClosed();
            }
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }
}
