/*
 * Lazily builds one shared object that holds the application's display metrics, then converts dp
 * to pixels and reports the screen size in pixels.
 */
package com.rs.xmc.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.rs.xmc.App;

public class DisplayHelper {
	private static DisplayHelper INSTANCE = null;
	private DisplayMetrics dm = null;

	private DisplayHelper() {
		Resources resources = App.getContext().getResources();
		dm = resources.getDisplayMetrics();
	}

	public static synchronized DisplayHelper getInstance() {
		if (null == INSTANCE) {
			INSTANCE = new DisplayHelper();
		}
		return INSTANCE;
	}

	public float dipToPx(int dp) {
		// Returns the unrounded float.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
	}

	public int dipToPixels(float dipValue) {
		final float scale = dm.density;
		// This rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, which
		// becomes 5.
		return (int) (scale * dipValue + 0.5f);
	}

	public int getScreenWidth() {
		return dm.widthPixels;
	}

	public int getScreenHeight() {
		return dm.heightPixels;
	}
}
