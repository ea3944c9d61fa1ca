/*
 * Immutable context-menu info that holds a list position and an item id.
 */
package com.rs.xmc.view;

import android.view.ContextMenu;

public class ItemContextInfo implements ContextMenu.ContextMenuInfo{

	public final int position;
	public final long itemId;
	
	public ItemContextInfo(int position, long itemId){
		this.position = position;
		this.itemId = itemId;
	}
}
