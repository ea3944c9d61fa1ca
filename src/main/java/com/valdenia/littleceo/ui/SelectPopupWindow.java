/*
 * Dropdown popup built on ListPopWindow that lists Candidate items. initViews wires a
 * ResultListAdapter to the list. initData attaches an ItemClickListener, which reads
 * selectListener and items to report a pick and then dismiss. Showing turns the arrow up and dims
 * the host Activity window to 0.6; dismissing restores 1.0 and turns the arrow down.
 */
package com.valdenia.littleceo.ui;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.rs.xmc.popupwindow.ListPopWindow;
import com.valdenia.littleceo.R;

import java.util.List;

public class SelectPopupWindow extends ListPopWindow {
	private ListView listView;
	/**
	 * Package-private so ItemClickListener can read it; when it is null, clicks are ignored.
	 */
	OnSelectListener selectListener;
	private ImageView arrowImage;

	public SelectPopupWindow(View anchor, int width, int height, boolean openAnim, List menuList, ImageView arrowImage) {
		super(anchor, width, height, openAnim, menuList);
		this.arrowImage = arrowImage;
	}

	@Override
	public void initViews() {
		listView = (ListView) findView(R.id.listView);
		ResultListAdapter adapter = new ResultListAdapter(items, context);
		this.setAnimationStyle(R.style.AnimationPreview);
		listView.setAdapter(adapter);
	}

	/**
	 * Casts context to Activity, so the popup must be built with an Activity context or this
	 * throws ClassCastException.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
		// This adds FLAG_DIM_BEHIND to the existing window flags.
		params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.alpha = alpha;
		params.dimAmount = alpha;
		((Activity) context).getWindow().setAttributes(params);
	}

	public void setArrowImage(ImageView arrowImage, boolean pullDown) {
		if (pullDown) {
			arrowImage.setImageResource(R.drawable.arrow_down);
		} else {
			arrowImage.setImageResource(R.drawable.arrow_up);
		}
	}

	public void setOnSelectListener(OnSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	@Override
	public void initData() {
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void dismiss() {
		super.dismiss();
		setWindowAlpha(1.0f);
		setArrowImage(arrowImage, true);
	}

	@Override
	public void showAsDropDown(View parent, int x, int y) {
		setArrowImage(arrowImage, false);
		super.showAsDropDown(parent, x, y);
		setWindowAlpha(0.6f);
	}
}
