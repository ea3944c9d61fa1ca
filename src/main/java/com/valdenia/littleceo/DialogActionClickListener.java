/*
 * Click handler that forwards a click in ProductionDialogFragment to checkUploadWork; it does not
 * use the clicked view.
 */
package com.valdenia.littleceo;

import android.view.View;

class DialogActionClickListener implements View.OnClickListener {
	final ProductionDialogFragment fragment;

	DialogActionClickListener(ProductionDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.checkUploadWork();
	}
}
