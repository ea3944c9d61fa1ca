/*
 * Click handler for footer button btn_3: it closes the detail activity's share dialog first, then
 * calls shareMoments.
 */
package com.valdenia.littleceo;

import android.view.View;

class ButtonThreeClickListener implements View.OnClickListener {

	final FooterClickBinder outer;

	ButtonThreeClickListener(FooterClickBinder binder) {
		this.outer = binder;
	}

	@Override
	public void onClick(View v) {
		outer.activity.shareDialog.dismiss();
		outer.activity.shareMoments();
	}

}
