/*
 * Lays out the subcategory names of one classification as a four-column grid of buttons.
 * populateButtons rebuilds the grid from scratch whenever the classification or the expanded flag
 * changes. Collapsed, it shows at most eight cells, and the eighth becomes an expand icon when
 * there are more than eight names. Expanded, it shows every name and, when there are nine or more,
 * adds a collapse icon in the next cell.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ExploreCategoryResult;
import com.rs.xmc.util.DialogHelper;

import java.util.List;

public class CategoryFrameLayout extends FrameLayout {
	private boolean expanded = false;
	private ExploreCategoryResult.FirstClassification classification;
	private int screenWidth, itemWidth, itemHeight, spacing;

	private LayoutParams childParams;

	public CategoryFrameLayout(Context context) {
		this(context, null);
	}

	public CategoryFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		screenWidth = DialogHelper.getScreenWidth(this.context);
		spacing = 10;
		// Four columns, each followed by the spacing. For example, a screenWidth of 1080 gives
		// (1080 - 40) / 4 = 260 px per cell.
		itemWidth = (screenWidth - 4 * spacing) / 4;
		// Density is cast to int before multiplying, so 2.75 becomes 2 and the height is 100 * 2 /
		// 2 = 100 px.
		itemHeight = 100 * (int) DialogHelper.getDensity(this.context) / 2;
	}

	private void populateButtons() {
		removeAllViews();
		List<ExploreCategoryResult.FirstClassification.SecondClassification> list =
				classification.subArrays;
		int top, left;
		Button button;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			// Cell i sits in column i % 4 and row i / 4; with 260-px cells, i = 5 lands at left
			// 270 in the second row.
			left = (i % 4) * (itemWidth + spacing);
			Log.e("left", "" + left);
			top = (i / 4) * (itemHeight + spacing);
			childParams = new LayoutParams(itemWidth, itemHeight);
			childParams.setMargins(left, top, 0, 0);
			button = new Button(this.context);
			button.setBackgroundColor(context.getResources().getColor(R.color.gray4));
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			if (expanded) {
				button.setText(list.get(i).subCategoryName);
				button.setOnClickListener(new CategoryClickListener(this, i));
				addView(button, childParams);
				if (i == size - 1 && i > 7) {
					// should addCollapseButton
					left = (size % 4) * (itemWidth + spacing);
					top = (size / 4) * (itemHeight + spacing);
					childParams = new LayoutParams(itemWidth, itemHeight);
					childParams.setMargins(left, top, 0, 0);
					addCollapseButton();
				}
			} else {
				if (i < 8) {
					// With nine or more names, slot 7 gets the expand icon instead of a name and
					// reuses this slot's childParams.
					if (i == 7 && size > 8) {
						addExpandButton();
					}
					else {
						button.setText(list.get(i).subCategoryName);
						button.setOnClickListener(new CategoryTagClickListener(this, i));
						addView(button, childParams);
					}
				}
			}
		}
	}

	private Context context;

	private void addExpandButton() {
		ImageView expandButton = new ImageView(context);
		expandButton.setBackground(getResources().getDrawable(R.color.gray4));
		expandButton.setImageResource(R.drawable.explore_all_icon);
		expandButton.setOnClickListener(new ExpandToggleListener(this));
		addView(expandButton, childParams);
	}

	private void addCollapseButton() {
		ImageView collapseButton = new ImageView(context);
		collapseButton.setBackground(getResources().getDrawable(R.color.gray4));
		collapseButton.setImageResource(R.drawable.icon_up);
		collapseButton.setOnClickListener(new CollapseClickListener(this));
		addView(collapseButton, childParams);
	}

	CategoryListener listener;

	public void setOnCategoryItemClickListener(CategoryListener listener) {
		this.listener = listener;
	}

	/**
	 * populateButtons reads classification.subArrays, so this must run before setExpand changes
	 * the mode.
	 */
	public void setClassification(ExploreCategoryResult.FirstClassification classification) {
		this.classification = classification;
		populateButtons();
	}

	public void setExpand(boolean expand) {
		if (this.expanded != expand) {
			this.expanded = expand;
			populateButtons();
		}
	}

}
