package com.valdenia.littleceo.model;

import java.util.List;

/**
 * The vote grid's works: status "ok" or "error", and the works.
 */
public class VoteWorksResult {
	private String status;
	private List<WorkEntry> data;

	public String getStatus() {
		return status;
	}

	public List<WorkEntry> getData() {
		return data;
	}
}
