/*
 * Click handler that dismisses ProductionDialogFragment, then starts GeneralRulesActivity with the
 * fragment's host activity as the Intent context.
 */
package com.valdenia.littleceo;

import android.content.Intent;
import android.view.View;

class OpenGeneralRulesClickListener implements View.OnClickListener {
	final ProductionDialogFragment fragment;

	OpenGeneralRulesClickListener(ProductionDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
		Intent intent = new Intent(fragment.getActivity(), GeneralRulesActivity.class);
		fragment.startActivity(intent);
	}
}
