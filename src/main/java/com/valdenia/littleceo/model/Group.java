package com.valdenia.littleceo.model;

import java.util.List;

/**
 * Named group holding its AreaInfo works. getWorks returns the held list directly.
 */
public class Group {
	private String name;
	private List<AreaInfo> works;

	public String getName() {
		return name;
	}

	public List<AreaInfo> getWorks() {
		return works;
	}
}
