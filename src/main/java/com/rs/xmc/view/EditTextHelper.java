/*
 * Stateless singleton helper whose moveCursorToEnd puts the caret after the last character of a
 * non-null EditText.
 */
package com.rs.xmc.view;

import android.widget.EditText;

public class EditTextHelper {

	private final static EditTextHelper instance = new EditTextHelper();
	
	public static EditTextHelper getInstance(){
		return instance;
	}
	
	public void moveCursorToEnd(EditText editText) {
		if(editText != null){
			editText.setSelection(editText.length());
		}
	}
}
