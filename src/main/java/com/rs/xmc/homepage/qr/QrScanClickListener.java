/*
 * Click listener for the scan button that opens CaptureActivity through ActivityNavigator, using
 * the QR activity as the starting context.
 */
package com.rs.xmc.homepage.qr;

import android.view.View;

import com.rs.xmc.util.ActivityNavigator;
import com.zbar.lib.CaptureActivity;

class QrScanClickListener implements View.OnClickListener {
  final MyQrCodeActivity activity;

  QrScanClickListener(MyQrCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ActivityNavigator.getInstance().openActivity(activity, CaptureActivity.class);
  }
}
