/*
 * Request for getWorksDetails, identifying a single work by worksId.
 */
package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;
import com.valdenia.littleceo.api.RequestParams;

public class WorksDetailsRequest extends RequestParams {
	@Expose public int worksId;
	public WorksDetailsRequest(String imei) {
		super(imei, "getWorksDetails");
	}

}
