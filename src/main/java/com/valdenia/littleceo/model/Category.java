/*
 * Read-only name plus a Subcategory list; getSubcategories returns the held list, not a copy.
 */
package com.valdenia.littleceo.model;

import java.util.List;

public class Category {
	private String name;
	private List<Subcategory> subcategories;

	public String getName() {
		return name;
	}

	public List<Subcategory> getSubcategories() {
		return subcategories;
	}
}
