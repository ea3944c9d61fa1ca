/*
 * Request for addUserVote, naming the work, the voting user and the activity by integer ids.
 */
package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;
import com.valdenia.littleceo.api.RequestParams;

public class AddUserVoteRequest extends RequestParams {
	@Expose public int worksId;
	@Expose public int userId;
	@Expose public int activityId;
	public AddUserVoteRequest(String imei) {
		super(imei, "addUserVote");
	}

}
