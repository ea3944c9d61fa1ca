/*
 * Contract for a component that can reload its own content when asked.
 */
package com.rs.xmc.login;

public interface Refreshable {
	public void refresh();
}
