/*
 * Request for getTitleOrContestantName, sending a title string and a contestantId together.
 */
package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;
import com.valdenia.littleceo.api.RequestParams;

public class TitleRequest extends RequestParams {
	@Expose public String title;
	@Expose public int contestantId;
	public TitleRequest(String imei) {
		super(imei, "getTitleOrContestantName");
	}

}
