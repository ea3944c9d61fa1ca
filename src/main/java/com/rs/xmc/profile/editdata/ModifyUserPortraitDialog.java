/*
 * Shows a bottom sheet dialog spanning the screen width and exposes its inflated view so a caller
 * can wire the buttons. The dialog, the view and the context live in static fields shared by every
 * instance. So one instance can show the sheet, another can read its view and a third can dismiss
 * it. Each constructor replaces the context used for the next showing. Call a show method before
 * getPortraitView or dismissDialog; until then the static fields are null.
 */
package com.rs.xmc.profile.editdata;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.rs.xmc.App;
import com.rs.xmc.R;

public class ModifyUserPortraitDialog {

	private static AlertDialog dialog;
	private static Context context;
	public static View portraitView;

	public ModifyUserPortraitDialog(Context context) {
		ModifyUserPortraitDialog.context = context;
	}

	public ModifyUserPortraitDialog(App app, Context context) {
		// The App argument is not stored; only the context is kept, and it replaces the earlier
		// one for all instances.
		ModifyUserPortraitDialog.context = context;
	}

	public void showPortraitDialog() {
		dialog = new AlertDialog.Builder(context, R.style.custom_dialog).create();
		portraitView = LayoutInflater.from(context).inflate(com.rs.xmc.R.layout.portrait_dialog, null);
		dialog.show();
		// setContentView comes after show, because AlertDialog installs its own layout when first
		// shown and would replace content set earlier.
		dialog.setContentView(portraitView);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		window.setGravity(Gravity.BOTTOM);
		// Full screen width, height of the content, pinned to the bottom edge.
		window.setLayout(dm.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Same as showPortraitDialog but inflates the given layout resource, which getPortraitView
	 * then returns.
	 */
	public void showPortraitDialogWithLayout(int res) {
		dialog = new AlertDialog.Builder(context, R.style.custom_dialog).create();
		portraitView = LayoutInflater.from(context).inflate(res, null);
		dialog.show();
		dialog.setContentView(portraitView);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(dm.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	public View getPortraitView() {
		return portraitView;
	}

	public void dismissDialog() {
		dialog.dismiss();
	}

}
