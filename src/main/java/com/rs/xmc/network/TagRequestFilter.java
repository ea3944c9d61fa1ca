/*
 * Selects Volley requests whose tag, as text, equals the given tag while ignoring case;
 * VolleyHelper.cancelRequests passes it to cancelAll.
 */
package com.rs.xmc.network;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue.RequestFilter;

class TagRequestFilter implements RequestFilter {
	final VolleyHelper volleyHelper;
	final String tag;

	TagRequestFilter(VolleyHelper volleyHelper, String tag) {
		this.volleyHelper = volleyHelper;
		this.tag = tag;
	}

	@Override
	public boolean apply(Request<?> request) {
		// A null or empty filter tag matches nothing, so it never cancels every request.
		if (!TextUtils.isEmpty(tag)) {
			Object o = request.getTag();
			return o == null ? false : tag.equalsIgnoreCase(o.toString());
		} else {
			return false;
		}
	}
}
