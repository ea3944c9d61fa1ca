package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;
import com.valdenia.littleceo.api.RequestParams;

/**
 * Parameters for getVoteWorks, the works of the vote grid; userId decides each work's isVote.
 */
public class VoteWorksRequest extends RequestParams {
	@Expose public int userId;
	public VoteWorksRequest(String imei) {
		super(imei, "getVoteWorks");
	}

}
