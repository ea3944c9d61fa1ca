/*
 * Wraps a single integer status code, readable only through getCode.
 */
package com.valdenia.littleceo.model;

public class VoteStatus {
	private int code;

	public int getCode() {
		return code;
	}
}
