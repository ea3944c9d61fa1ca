/*
 * Callback receiving a chosen value, its dialog and a selection count.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.app.AlertDialog;

public interface OnDialogSelectListener{
	public void onSelect(int value, AlertDialog dialog, int selectCount); 
}
