/*
 * Click handler whose onClick does nothing. ReceivedOrderAdapter sets it on a row container and
 * then replaces it later in the same getView call.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final ReceivedOrderAdapter adapter ;

	EmptyClickListener(ReceivedOrderAdapter adapter) {
		this.adapter =  adapter;
	}

	@Override
	public void onClick(View v) {
		
	}
}
