/*
 * Click handler that dismisses ProductionDialogFragment, then starts ProductionListActivity with
 * the fragment's host activity as the Intent context.
 */
package com.valdenia.littleceo;

import android.content.Intent;
import android.view.View;

class OpenProductionListClickListener implements View.OnClickListener {
	final ProductionDialogFragment fragment;

	OpenProductionListClickListener(ProductionDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
		Intent intent = new Intent(fragment.getActivity(), ProductionListActivity.class);
		fragment.startActivity(intent);
	}
}
