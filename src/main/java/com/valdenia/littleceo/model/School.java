/*
 * Public-field school record with vote count and rank; toString returns just the name.
 */
package com.valdenia.littleceo.model;

public class School {
	public int id;
	public String name;
	public int areaId;
	public int studentCount;
	public int votes;
	public int rank;
	@Override
	public String toString() {
		return name;
	}
	
}
