package com.valdenia.littleceo.model;

import java.util.List;

/**
 * Named group holding its School works. getWorks returns the held list directly.
 */
public class Group {
	private String name;
	private List<School> works;

	public String getName() {
		return name;
	}

	public List<School> getWorks() {
		return works;
	}
}
