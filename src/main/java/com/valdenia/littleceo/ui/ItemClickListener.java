/*
 * Passes list clicks to a SelectPopupWindow's OnSelectListener. The clicked position indexes the
 * popup's items list, the same list its adapter displays.
 */
package com.valdenia.littleceo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.valdenia.littleceo.model.Candidate;

class ItemClickListener
		implements android.widget.AdapterView.OnItemClickListener {
	final SelectPopupWindow popup;

	ItemClickListener(SelectPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener set, a click does nothing and the popup stays open.
		if (popup.selectListener != null) {
			Candidate selected = (Candidate) popup.items.get(position);
			popup.selectListener.onSelect(selected);
			popup.dismiss();
		}
	}
}
