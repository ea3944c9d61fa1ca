/*
 * Wires the share footer of ProductionDetailsActivity once its view is ready. Each of btn_1 to
 * btn_4 closes shareDialog; btn_1, btn_2 and btn_3 then share to WeChat, other and Moments in that
 * order.
 */
package com.valdenia.littleceo;

import android.view.View;

import com.rs.xmc.view.ContentListener;

class FooterClickBinder implements ContentListener {

	final ProductionDetailsActivity activity;

	FooterClickBinder(ProductionDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContentReady(View footerView) {
		// Each listener holds this binder and reaches the activity through its activity field.
		View.OnClickListener listener;
		listener = new ButtonOneClickListener(this);
		footerView.findViewById(R.id.btn_1).setOnClickListener(listener);
		listener = new ButtonTwoClickListener(this);
		footerView.findViewById(R.id.btn_2).setOnClickListener(listener);
		listener = new ButtonThreeClickListener(this);
		footerView.findViewById(R.id.btn_3).setOnClickListener(listener);
		listener = new ButtonFourClickListener(this);
		footerView.findViewById(R.id.btn_4).setOnClickListener(listener);
	}

}
