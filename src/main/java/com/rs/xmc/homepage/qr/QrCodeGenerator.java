/*
 * Background task that renders qrContent as a QR bitmap sized from 220 dp and hands it to the
 * activity's handler. On a WriterException it only prints the trace, so no message is sent and the
 * QR view stays empty.
 */
package com.rs.xmc.homepage.qr;

import com.google.zxing.WriterException;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.QrCodeUtil;

class QrCodeGenerator implements Runnable {
  final MyQrCodeActivity activity;

  QrCodeGenerator(MyQrCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      int finalQrRes = DisplayHelper.getInstance().dipToPixels(220.0F);
      activity.qrBitmap = QrCodeUtil.createQrCode(activity.qrContent, finalQrRes);
      activity.handler.sendEmptyMessage(0);
    } catch (WriterException e) {
      e.printStackTrace();
    }
  }
}
