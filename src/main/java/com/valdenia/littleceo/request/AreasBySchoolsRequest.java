/*
 * Request for getAllAreasBySchools; the constructor passes imei and the operation name to
 * RequestParams.
 */
package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;
import com.valdenia.littleceo.api.RequestParams;

public class AreasBySchoolsRequest extends RequestParams {
	@Expose public int areaId;
	public AreasBySchoolsRequest(String imei) {
		super(imei, "getAllAreasBySchools");
	}

}
