/*
 * Click handler that only dismisses the owning ProductionDialogFragment; it does not use the
 * clicked view.
 */
package com.valdenia.littleceo;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ProductionDialogFragment fragment;

	DismissClickListener(ProductionDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}
}
