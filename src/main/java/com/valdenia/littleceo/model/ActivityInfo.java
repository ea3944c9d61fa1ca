/*
 * Read-only holder for a title string and a VoteStatus.
 */
package com.valdenia.littleceo.model;

public class ActivityInfo {
	private VoteStatus status;
	private String title;

	public VoteStatus getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}
}
