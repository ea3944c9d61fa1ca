/*
 * Request for getPublicTokenForShare, identifying the activity by its integer activityId.
 */
package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;
import com.valdenia.littleceo.api.RequestParams;

public class PublicTokenRequest extends RequestParams{

	@Expose public int activityId;
	public PublicTokenRequest(String imei) {
		super(imei, "getPublicTokenForShare");
	}

}
