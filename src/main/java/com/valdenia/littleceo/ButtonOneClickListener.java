/*
 * Click handler for footer button btn_1: it closes the detail activity's share dialog first, then
 * calls shareWechat.
 */
package com.valdenia.littleceo;

import android.view.View;

class ButtonOneClickListener implements View.OnClickListener {

	final FooterClickBinder outer;

	ButtonOneClickListener(FooterClickBinder binder) {
		this.outer = binder;
	}

	@Override
	public void onClick(View v) {
		outer.activity.shareDialog.dismiss();
		outer.activity.shareWechat();
	}

}
