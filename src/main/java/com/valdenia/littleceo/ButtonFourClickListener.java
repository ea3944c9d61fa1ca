/*
 * Click handler for footer button btn_1 to btn_4's last, btn_4: it only dismisses the detail
 * activity's share dialog and starts no share.
 */
package com.valdenia.littleceo;

import android.view.View;

class ButtonFourClickListener implements View.OnClickListener {

	final FooterClickBinder outer;

	ButtonFourClickListener(FooterClickBinder binder) {
		this.outer = binder;
	}

	@Override
	public void onClick(View v) {
		outer.activity.shareDialog.dismiss();
	}

}
