/*
 * Read-only holder of one area's id, votes, image, description, contact and name. It has no
 * setters, so its values come only from whatever fills the private fields.
 */
package com.valdenia.littleceo.model;

/**
 * One contest area as getActivityArea lists it.
 */
public class Subcategory {
	private int areaId;
	private int votes;
	private String imageUrl;
	private String description;
	private String contact;
	private String name;

	public int getAreaId() {
		return areaId;
	}

	public int getVotes() {
		return votes;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getContact() {
		return contact;
	}

	public String getName() {
		return name;
	}
}
