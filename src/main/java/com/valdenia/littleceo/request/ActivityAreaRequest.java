/*
 * Request for the getActivityArea operation; schoolId, pageSize, pageNum, areaId and keyword carry
 * @Expose, so a Gson instance set to require that annotation includes them.
 */
package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;
import com.valdenia.littleceo.api.RequestParams;

public class ActivityAreaRequest extends RequestParams {
	@Expose public int schoolId;
	@Expose public int pageSize;
	@Expose public int pageNum;
	@Expose public int areaId;
	@Expose public String keyword;
	public ActivityAreaRequest(String imei) {
		super(imei, "getActivityArea");
	}
}
