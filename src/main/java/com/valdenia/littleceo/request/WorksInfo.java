/*
 * Nested payload of AddActivityWorksRequest: title, groupId, votes and rank.
 */
package com.valdenia.littleceo.request;

import com.google.gson.annotations.Expose;

public class WorksInfo {
	@Expose public String title;
	@Expose public int groupId;
	@Expose public int votes;
	@Expose public int rank;
}
