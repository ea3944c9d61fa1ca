/*
 * Shows an inflated layout as a full-width dialog pinned to the bottom of the screen, then passes
 * the inflated view to a ContentListener so the caller can bind its widgets. show creates a new
 * AlertDialog each time, and dismiss releases it.
 */
package com.rs.xmc.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.rs.xmc.R;
import com.rs.xmc.util.DisplayHelper;

public class BottomDialog {

	private Context context;
	private AlertDialog dialog;
	private int layoutRes;
	private ContentListener contentListener;
	
	public BottomDialog(Context context, int layoutRes, ContentListener contentListener) {
		this.context = context;
		this.layoutRes = layoutRes;
		this.contentListener = contentListener;
	}
	
	public void show() {
		// Any dialog still open from an earlier show is dismissed first, so this object keeps at
		// most one visible.
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
		dialog = new AlertDialog.Builder(context, R.style.dialog_full_screen)
		.create();
		View view = LayoutInflater.from(context).inflate(layoutRes, null);
		// AlertDialog installs its own content when first shown, so the custom view is set after
		// show.
		dialog.show();
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// Width is the full screen width and height wraps the content.
		window.setLayout(DisplayHelper.getInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		contentListener.onContentReady(view);
	}
	
	public void dismiss() {
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
	}
	
	
	
	
}
