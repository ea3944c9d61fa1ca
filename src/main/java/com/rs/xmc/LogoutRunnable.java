/*
 * Posted to the main thread when chat setup fails; logs out through the activity tracker and shows
 * a connection-failure toast.
 */
package com.rs.xmc;

import com.rs.xmc.util.ToastUtils;

class LogoutRunnable implements Runnable {
  final ChatLoginCallback loginCallback;

  LogoutRunnable(ChatLoginCallback loginCallback) {
    this.loginCallback = loginCallback;
  }

  @Override
  public void run() {
    com.easemob.chatuidemo.ActivityTracker.getInstance().logout(true, null);
    ToastUtils.showToast(App.getContext(), R.string.connect_failuer_toast);
  }
}
