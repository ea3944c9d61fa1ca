/*
 * Read-only pair of an integer id and a name, with no setters.
 */
package com.valdenia.littleceo.model;

public class Region {
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
