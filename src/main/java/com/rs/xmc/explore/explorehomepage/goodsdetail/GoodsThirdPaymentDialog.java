/*
 * Shows a full-width payment-choice or tips dialog. The dialog, its inflated view and the context
 * all live in static fields, so every instance, even a freshly built one, reads and dismisses the
 * same dialog. Each constructor overwrites the shared context. A show method must run before
 * getDialogView or dismissDialog are useful, since the dialog starts null.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.rs.xmc.App;
import com.rs.xmc.R;

public class GoodsThirdPaymentDialog {
	private static AlertDialog dialog;
	public static View dialogView;
	private static Context context;
	
	public GoodsThirdPaymentDialog(Context context) {
		super();
		GoodsThirdPaymentDialog.context = context;
	}
	
	public GoodsThirdPaymentDialog(App app, Context context) {
		super();
		GoodsThirdPaymentDialog.context = context;
	}

	public void showBottomDialog() {
		dialog = new AlertDialog.Builder(context, R.style.SampleTheme_Dark).create();
		dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_exploregoods_thirdpayment, null);
		// setContentView is called after show so the inflated view replaces the builder's default
		// layout. The window is then sized to the screen's pixel width with wrapped height and
		// pinned to the bottom.
		dialog.show();
		dialog.setContentView(dialogView);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(dm.widthPixels, LayoutParams.WRAP_CONTENT);
	}
	
	public void showCenterDialog() {
		// Uses the same setup as showBottomDialog, but with the tips layout and centred gravity.
		// It replaces the shared dialog and view, so a later dismissDialog closes this one.
		dialog = new AlertDialog.Builder(context, R.style.SampleTheme_Dark).create();
		dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wxtips, null);
		dialog.show();
		dialog.setContentView(dialogView);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		window.setGravity(Gravity.CENTER);
		window.setLayout(dm.widthPixels, LayoutParams.WRAP_CONTENT);
	}
	
	public View getDialogView() {
		return dialogView;
	}
	
	public void dismissDialog() {
		dialog.dismiss();
	}
}
