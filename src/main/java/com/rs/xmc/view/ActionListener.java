/*
 * Callback interface with one no-argument method, called when an action happens.
 */
package com.rs.xmc.view;

public interface ActionListener {

	void onAction();
}
