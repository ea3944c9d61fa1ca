/*
 * Runs on the looper the handler was bound to. For message 0 only, it shows the activity's
 * qrBitmap in qrCodeView; other message codes are ignored.
 */
package com.rs.xmc.homepage.qr;

import android.os.Handler;
import android.os.Message;

class QrCodeHandler extends Handler {
  final MyQrCodeActivity activity;

  QrCodeHandler(MyQrCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        activity.qrCodeView.setImageBitmap(activity.qrBitmap);
        break;
    }
  }
}
