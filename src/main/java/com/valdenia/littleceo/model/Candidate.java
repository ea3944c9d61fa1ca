/*
 * Public-field candidate record; toString returns only the name, so converting it to a string
 * shows just that.
 */
package com.valdenia.littleceo.model;

public class Candidate {
	public int id;
	public int votes;
	public int areaId;
	public String contact;
	public String imageUrl;
	public String description;
	public String name;
	@Override
	public String toString() {
		return name;
	}
}
