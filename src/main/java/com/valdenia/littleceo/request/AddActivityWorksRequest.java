/*
 * Request for the addActivityWorks operation. It carries a work's title, main image, description,
 * contact, status, a list of extra image URLs, and a nested WorksInfo whose own fields are also
 * marked @Expose.
 */
package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;
import com.valdenia.littleceo.api.RequestParams;

import java.util.ArrayList;

public class AddActivityWorksRequest extends RequestParams {
	@Expose public int activityId;
	@Expose public int areaId;
	@Expose public String worksTitle;
	@Expose public String worksImage;
	@Expose public String description;
	@Expose public String contact;
	@Expose public int status;
	@Expose public ArrayList<String> imageUrls;
	@Expose public WorksInfo worksInfo;

	public AddActivityWorksRequest(String imei) {
		super(imei, "addActivityWorks");
	}

}
