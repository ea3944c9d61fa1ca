/*
 * Callback that receives an inflated layout once it is ready for its widgets to be bound.
 */
package com.rs.xmc.view;

import android.view.View;

public interface ContentListener {

	public void onContentReady(View layout);
	
}
