/*
 * Compound button that inflates its icon and label from a layout into itself and toggles the
 * visibility of a news indicator.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rs.xmc.R;

public class OrderManagerButton extends LinearLayout {

	Context context;

	ImageView newsIndicator;
	ImageView imageView;
	View contentView;
	View labelView;

	public OrderManagerButton(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Only this constructor inflates the layout and looks up the icon and label. It skips both
	 * steps in the layout editor's preview, which leaves those fields null there.
	 */
	public OrderManagerButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (!isInEditMode()) {
			this.context = context;

			contentView = LayoutInflater.from(this.context).inflate(R.layout.button_order_manager, this);

			imageView = (ImageView) findViewById(R.id.order_icon);
			labelView = contentView.findViewById(R.id.order_label);
		}	
	}

	/**
	 * INVISIBLE and GONE both read as no news.
	 */
	public boolean getNews() {
		return newsIndicator.getVisibility() == View.VISIBLE;
	}

	public void setImage(int resource) {
		imageView.setBackgroundResource(resource);
	}

	public void setNews(boolean news) {
		int visibility = news ? View.VISIBLE : View.GONE;
		newsIndicator.setVisibility(visibility);
	}
}
