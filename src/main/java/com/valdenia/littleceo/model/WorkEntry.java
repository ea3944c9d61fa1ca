/*
 * Gson-mapped work summary whose SerializedName keys differ from the field names; ownGroup stays 1
 * when its key is absent from the JSON.
 */
package com.valdenia.littleceo.model;

import com.google.gson.annotations.SerializedName;

public class WorkEntry {
	@SerializedName("works_title")
	public String title;
	@SerializedName("works_image")
	public String imageUrl;
	@SerializedName("income_votes")
	public int votes;
	@SerializedName("topthree")
	public int topThree;
	@SerializedName("own_group")
	public int ownGroup = 1;
	@SerializedName("isVote")
	public int isVoted;

}
