/*
 * Request for getAllWorksByGroupAndArea, carrying paging fields pageSize and pageNum along with
 * groupId, areaId and activityId.
 */
package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;
import com.valdenia.littleceo.api.RequestParams;

public class WorksByGroupRequest extends RequestParams {
	@Expose public int pageSize;
	@Expose public int pageNum;
	@Expose public int groupId;
	@Expose public int areaId;
	@Expose public int activityId;
	public WorksByGroupRequest(String imei) {
		super(imei, "getAllWorksByGroupAndArea");
	}

}
