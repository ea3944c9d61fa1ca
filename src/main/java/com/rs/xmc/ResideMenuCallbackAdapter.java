/*
 * Satisfies the menu listener for MainActivity while doing nothing when the menu opens or closes.
 */
package com.rs.xmc;

import com.rs.xmc.meet.residemenu.MenuListener;

class ResideMenuCallbackAdapter implements MenuListener {

  final MainActivity activity;

  ResideMenuCallbackAdapter(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void openMenu() {

  }

  @Override
  public void closeMenu() {

  }
}
