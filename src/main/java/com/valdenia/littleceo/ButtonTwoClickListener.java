/*
 * Click handler for footer button btn_2: it closes the detail activity's share dialog first, then
 * calls shareOther.
 */
package com.valdenia.littleceo;

import android.view.View;

class ButtonTwoClickListener implements View.OnClickListener {

	final FooterClickBinder outer;

	ButtonTwoClickListener(FooterClickBinder binder) {
		this.outer = binder;
	}

	@Override
	public void onClick(View v) {
		outer.activity.shareDialog.dismiss();
		outer.activity.shareOther();
	}

}
