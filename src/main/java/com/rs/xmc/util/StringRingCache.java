/*
 * A fixed-size ring of distinct strings in insertion order: head is the oldest slot, lastIndex the
 * newest and size the count. A new string is written after lastIndex, and when the ring is full
 * head advances so the oldest is overwritten. A string already present is moved to the newest
 * slot.
 */
package com.rs.xmc.util;

public class StringRingCache {

	private int capacity;
	private int head;
	private int lastIndex;
	private int size;
	private String[] items;

	public StringRingCache(int capacity) {

		this.capacity = capacity;
		this.items = new String[this.capacity];
		this.head = 0;
		this.lastIndex = -1;
		this.size = 0;
	}

	private int indexOf(String item) {

		int index = -1;
		for (int i = 0; i < size; i++) {
			int pos = head + i;
			if (pos > capacity - 1) {
				pos -= capacity;
			}
			if (item.equals(items[pos])) {
				index = pos;
				break;
			}
		}

		return index;
	}

	public void add(String item) {

		int index = indexOf(item);
		if (-1 == index) {
			if (isFull()) {
				if (lastIndex == capacity - 1) {
					lastIndex = -1;
				}
				if (head < capacity - 1) {
					++head;
				} else {
					head = 0;
				}
			} else {
				++size;
				if (lastIndex == capacity - 1) {
					lastIndex = -1;
				}
			}

			items[++lastIndex] = item;
		} else {
			// For example, with capacity 3 holding a, b, c and head 0, adding a gives shiftCount
			// 2. b and c move down one slot and a is written to slot 2, giving b, c, a.
			int shiftCount = (index > lastIndex) ? (size - (index - lastIndex)) : (lastIndex - index);
			for (int i = 0; i < shiftCount; i++) {
				int pos = index + i;
				if (pos > capacity - 1) {
					pos -= capacity;
				}
				if (pos == capacity - 1) {
					items[pos] = items[0];
				} else {
					items[pos] = items[pos + 1];
				}
			}
			items[lastIndex] = item;
		}

	}

	public boolean isFull() {

		return (size == capacity);
	}

}
