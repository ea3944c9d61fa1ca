/*
 * Click handler that opens StartActivity from the ViewPagersActivity and finishes the pager, so
 * Back does not return to it.
 */
package com.rs.xmc.login;

import android.content.Intent;
import android.view.View;

class StartClickListener implements View.OnClickListener {
	final ViewPagersActivity instance;

	StartClickListener(ViewPagersActivity instance) {
		this.instance = instance;
	}

	@Override
	public void onClick(View view) {
		instance.startActivity(new Intent(instance, StartActivity.class));
		instance.finish();
	}
}
