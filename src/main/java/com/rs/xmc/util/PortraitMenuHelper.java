/*
 * Lazily created helper, shared through getInstance, that shows the portrait-change dialog and
 * attaches one click listener to its three option views. Clicks on option_1, option_2 and option_3
 * all reach the same listener, so it must tell them apart by the clicked view. The option views
 * are kept in fields and replaced on every bind.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.profile.editdata.ModifyUserPortraitDialog;

public class PortraitMenuHelper {
	private static PortraitMenuHelper instance = null;

	private App app = null;

	private TextView option1View, option2View, option3View;

	public static PortraitMenuHelper getInstance() {
		if (instance == null) {
			instance = new PortraitMenuHelper();
		}

		return instance;
	}

	private PortraitMenuHelper() {
		app = App.getInstance();
	}

	public void showPortraitMenu(Context context, View.OnClickListener onClickListener) {
		new ModifyUserPortraitDialog(app, context).showPortraitDialog();
		bindOptions(new ModifyUserPortraitDialog(app, context).getPortraitView(), onClickListener);
	}
	
	public void bindOptions(View portraitView,
			View.OnClickListener onClickListener) {
		option1View = (TextView) portraitView.findViewById(R.id.option_1);
		option2View = (TextView) portraitView.findViewById(R.id.option_2);
		option3View = (TextView) portraitView.findViewById(R.id.option_3);

		option1View.setOnClickListener(onClickListener);
		option2View.setOnClickListener(onClickListener);
		option3View.setOnClickListener(onClickListener);

	}

}
